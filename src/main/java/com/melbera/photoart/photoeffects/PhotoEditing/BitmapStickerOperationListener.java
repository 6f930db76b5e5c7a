package com.melbera.photoart.photoeffects.PhotoEditing;

import com.melbera.photoart.photoeffects.StickerView;

/**
 * Text stickers are deleted and made active as picture stickers are.
 */
class BitmapStickerOperationListener extends ResourceStickerOperationListener {

    BitmapStickerOperationListener(FinalImageEditActivity activity, StickerView stickerView) {
        super(activity, stickerView);
    }
}
