package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;
import android.widget.AdapterView;

class ShadowItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    ShadowItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped colour becomes textColor, and the text gets its shadow in it, drawn as
     * ShadowToggleClickListener draws it when switched on; the toggle's flag then says on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.textColor = this.activity.textColors[position];
        this.activity.editText.setShadowLayer(3.0f, -1.0f, 1.0f, this.activity.textColor);
        this.activity.shadowOn = true;
    }
}
