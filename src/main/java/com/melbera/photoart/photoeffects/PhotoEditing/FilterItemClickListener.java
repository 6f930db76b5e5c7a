package com.melbera.photoart.photoeffects.PhotoEditing;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    FilterItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped rainbow colour is multiplied into the picture, so white, the first, leaves it as
     * it was.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.mainImage.setColorFilter(this.activity.rainbowColors[position], PorterDuff.Mode.MULTIPLY);
    }
}
