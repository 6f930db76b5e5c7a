/*
 * Opens the background panel among the activity's text-styling panels when its tab is clicked. The
 * listener keeps no state of its own: it reads and writes the label, icon, button and layout
 * fields of the FinalImageEditActivity it was given, so those views must exist before the first
 * click. The colour, font and shadow tab listeners run the same steps with their own tab as the
 * chosen one.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;

class BackgroundPanelClickListener implements View.OnClickListener {

    /**
     * Activity whose views this listener changes, fixed at construction.
     */
    final FinalImageEditActivity activity;

    BackgroundPanelClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the visibility check, so even a click on the already open
        // panel dismisses it.
        FinalImageEditActivity.hideKeyboard(this.activity);
        // The listener acts only while the background panel is GONE. A repeat click leaves the
        // highlight and animations as they are.
        if (this.activity.textBgLayout.getVisibility() == View.GONE) {
            FinalImageEditActivity.blinkView(this.activity.bgLabel);
            FinalImageEditActivity.blinkView(this.activity.bgIcon);
            this.activity.shadowLabel.clearAnimation();
            this.activity.fontLabel.clearAnimation();
            this.activity.colorLabel.clearAnimation();
            this.activity.opacityLabel.clearAnimation();
            this.activity.shadowIcon.clearAnimation();
            this.activity.fontIcon.clearAnimation();
            this.activity.colorIcon.clearAnimation();
            this.activity.opacityIcon.clearAnimation();
            // The chosen tab's button gets the Black colour resource and the other four go
            // transparent, so just one tab looks selected.
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            // Exactly one panel remains shown.
            this.activity.textBgLayout.setVisibility(View.VISIBLE);
            this.activity.textFontLayout.setVisibility(View.GONE);
            this.activity.textShadowLayout.setVisibility(View.GONE);
            this.activity.textColorLayout.setVisibility(View.GONE);
            this.activity.textOpacityLayout.setVisibility(View.GONE);
        }
    }
}
