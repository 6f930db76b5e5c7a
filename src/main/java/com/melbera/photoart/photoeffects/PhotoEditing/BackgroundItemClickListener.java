/*
 * A tap in the background row paints the text field's background with the colour at that position
 * in textColors, the same array the shadow row reads.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;
import android.widget.AdapterView;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    BackgroundItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.editText.setBackgroundColor(this.activity.textColors[position]);
    }
}
