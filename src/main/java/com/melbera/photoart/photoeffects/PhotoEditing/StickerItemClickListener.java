/*
 * A tap in the sticker row adds a sticker whose drawable id sits at that position in stickerIds,
 * so the row's order must follow that array.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final FinalImageEditActivity activity;

    StickerItemClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.addStickerFromResource(this.activity.stickerIds[position]);
    }
}
