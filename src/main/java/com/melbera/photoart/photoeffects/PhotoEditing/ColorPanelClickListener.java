package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;

/**
 * Opens the colour panel, highlights its button black and hides the other four panels and their
 * animations.
 */
class ColorPanelClickListener implements View.OnClickListener {

    final FinalImageEditActivity activity;

    ColorPanelClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinalImageEditActivity.hideKeyboard(this.activity);
        // 8 is View.GONE, so a repeat click on the already open colour panel is ignored.
        if (this.activity.textColorLayout.getVisibility() == 8) {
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
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            // The grid ends up VISIBLE; both calls run in the same click, so the GONE step leaves
            // no hidden state behind.
            this.activity.colorGrid.setVisibility(8);
            this.activity.colorGrid.setVisibility(0);
            // 0 is View.VISIBLE; the remaining panels go GONE so exactly one stays open.
            this.activity.textColorLayout.setVisibility(0);
            this.activity.textFontLayout.setVisibility(8);
            this.activity.textShadowLayout.setVisibility(8);
            this.activity.textBgLayout.setVisibility(8);
            this.activity.textOpacityLayout.setVisibility(8);
        }
    }
}
