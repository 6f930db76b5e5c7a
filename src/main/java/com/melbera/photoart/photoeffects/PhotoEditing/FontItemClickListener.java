/*
 * A tap in the font row sets the text field's typeface to the font loaded from the assets path at
 * that position in fontFiles; each tap creates a new Typeface from the asset.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    FontItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.editText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), FinalImageEditActivity.fontFiles[position]));
    }
}
