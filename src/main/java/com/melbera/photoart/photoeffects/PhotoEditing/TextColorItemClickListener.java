/*
 * Applies the tapped palette entry to the edited text.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;
import android.widget.AdapterView;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    TextColorItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes textColors directly, so the adapter must not offer more items than
        // the array holds. The hint gets the same colour, so an empty field shows it too.
        this.activity.editText.setTextColor(this.activity.textColors[position]);
        this.activity.editText.setHintTextColor(this.activity.textColors[position]);
    }
}
