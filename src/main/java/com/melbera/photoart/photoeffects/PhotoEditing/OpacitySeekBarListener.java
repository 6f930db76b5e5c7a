package com.melbera.photoart.photoeffects.PhotoEditing;

import android.widget.SeekBar;

/**
 * The seek bar runs from 0 to 255; the text field takes progress / 255 as its alpha, which Done
 * carries onto the text sticker.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final FinalImageEditActivity activity;

    OpacitySeekBarListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.editText.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only the progress itself matters.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the progress itself matters.
    }
}
