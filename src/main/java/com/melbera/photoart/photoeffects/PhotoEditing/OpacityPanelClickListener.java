/*
 * Reacts to a tap on the opacity tab of the text tools by changing views that all belong to
 * FinalImageEditActivity. The sibling panel listeners change the same five layouts and buttons,
 * each for its own panel. Which layout is VISIBLE is therefore the shared state that tells which
 * tab is open. The keyboard is hidden first, then the tab's look and the panels are switched
 * together.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;

/**
 * Opens the opacity panel, highlights its button black and hides the other four panels.
 */
class OpacityPanelClickListener implements View.OnClickListener {

    /**
     * The screen whose labels, icons, buttons and panel layouts this listener changes; the other
     * panel listeners change the same views.
     */
    final FinalImageEditActivity activity;

    OpacityPanelClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Runs on every tap, even when the opacity panel is already open and nothing else changes.
        FinalImageEditActivity.hideKeyboard(this.activity);
        // Clicking while the opacity panel is open has no effect.
        if (this.activity.textOpacityLayout.getVisibility() == View.GONE) {
            FinalImageEditActivity.blinkView(this.activity.opacityLabel);
            FinalImageEditActivity.blinkView(this.activity.opacityIcon);
            // Any animation on the other four tabs' labels and icons is cleared, so a tab opened
            // earlier does not stay marked.
            this.activity.shadowLabel.clearAnimation();
            this.activity.fontLabel.clearAnimation();
            this.activity.colorLabel.clearAnimation();
            this.activity.bgLabel.clearAnimation();
            this.activity.shadowIcon.clearAnimation();
            this.activity.fontIcon.clearAnimation();
            this.activity.colorIcon.clearAnimation();
            this.activity.bgIcon.clearAnimation();
            // A black background is the only mark of the open tab, so the other four buttons go
            // back to transparent, whichever of them was black before.
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            // The other panels are set GONE so only this one shows.
            this.activity.textOpacityLayout.setVisibility(View.VISIBLE);
            this.activity.textFontLayout.setVisibility(View.GONE);
            this.activity.textShadowLayout.setVisibility(View.GONE);
            this.activity.textColorLayout.setVisibility(View.GONE);
            this.activity.textBgLayout.setVisibility(View.GONE);
        }
    }
}
