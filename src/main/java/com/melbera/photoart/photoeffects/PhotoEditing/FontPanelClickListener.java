/*
 * Brings up the font panel when the font tab is clicked. The activity passed in owns every view
 * this code touches. onClick reads the font layout's visibility to decide whether to act, then
 * changes labels, icons, button backgrounds and layout visibility on that activity. The steps
 * match the colour, background and shadow tab listeners, so any change to the set of panels has to
 * be made alike in each of them.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;

class FontPanelClickListener implements View.OnClickListener {

    /**
     * Activity whose fields are read and written on each click, set once in the constructor.
     */
    final FinalImageEditActivity activity;

    FontPanelClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is dismissed on every click, including a repeat click on the open panel.
        FinalImageEditActivity.hideKeyboard(this.activity);
        // A click while the font panel is already open changes nothing.
        if (this.activity.textFontLayout.getVisibility() == View.GONE) {
            // Here the icon goes to blinkView before the label. The other eight label and icon
            // views have any animation cleared, so only the font tab stays marked.
            FinalImageEditActivity.blinkView(this.activity.fontIcon);
            FinalImageEditActivity.blinkView(this.activity.fontLabel);
            this.activity.shadowLabel.clearAnimation();
            this.activity.colorLabel.clearAnimation();
            this.activity.bgLabel.clearAnimation();
            this.activity.opacityLabel.clearAnimation();
            this.activity.shadowIcon.clearAnimation();
            this.activity.colorIcon.clearAnimation();
            this.activity.bgIcon.clearAnimation();
            this.activity.opacityIcon.clearAnimation();
            // The font button gets the Black background and the other four buttons are reset to
            // transparent.
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            // The other four panels are set to GONE so only one panel shows at a time.
            this.activity.textFontLayout.setVisibility(View.VISIBLE);
            this.activity.textColorLayout.setVisibility(View.GONE);
            this.activity.textShadowLayout.setVisibility(View.GONE);
            this.activity.textBgLayout.setVisibility(View.GONE);
            this.activity.textOpacityLayout.setVisibility(View.GONE);
        }
    }
}
