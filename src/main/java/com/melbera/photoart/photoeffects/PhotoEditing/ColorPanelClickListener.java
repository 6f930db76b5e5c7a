/*
 * Opens the text colour panel when its tab is clicked. It follows the same steps as the other tab
 * listeners: it hides the keyboard, applies blinkView to this tab's label and icon, clears
 * animation on the other tabs, highlights its own button, then shows its layout and hides the
 * rest. All state lives in the FinalImageEditActivity fields it is handed, and this class keeps
 * none of its own.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;

class ColorPanelClickListener implements View.OnClickListener {

    /**
     * Activity whose views are changed. It is never reassigned after construction.
     */
    final FinalImageEditActivity activity;

    ColorPanelClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hideKeyboard runs before the visibility test, so it happens even when the click is
        // otherwise ignored.
        FinalImageEditActivity.hideKeyboard(this.activity);
        // A repeat click on the already open colour panel is ignored.
        if (this.activity.textColorLayout.getVisibility() == View.GONE) {
            // Only this tab's label and icon are passed to blinkView. The eight label and icon
            // views of the other four tabs have their animation cleared.
            FinalImageEditActivity.blinkView(this.activity.colorLabel);
            FinalImageEditActivity.blinkView(this.activity.colorIcon);
            this.activity.shadowLabel.clearAnimation();
            this.activity.fontLabel.clearAnimation();
            this.activity.bgLabel.clearAnimation();
            this.activity.opacityLabel.clearAnimation();
            this.activity.shadowIcon.clearAnimation();
            this.activity.fontIcon.clearAnimation();
            this.activity.bgIcon.clearAnimation();
            this.activity.opacityIcon.clearAnimation();
            // Black marks the colour button as selected. The four other tab buttons return to
            // transparent so no earlier highlight remains.
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.colorGrid.setVisibility(View.GONE);
            this.activity.colorGrid.setVisibility(View.VISIBLE);
            // The remaining panels go GONE so exactly one stays open.
            this.activity.textColorLayout.setVisibility(View.VISIBLE);
            this.activity.textFontLayout.setVisibility(View.GONE);
            this.activity.textShadowLayout.setVisibility(View.GONE);
            this.activity.textBgLayout.setVisibility(View.GONE);
            this.activity.textOpacityLayout.setVisibility(View.GONE);
        }
    }
}
