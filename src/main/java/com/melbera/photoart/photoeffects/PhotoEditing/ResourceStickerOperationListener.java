/*
 * Links one StickerView's touches to the editing screen. A delete tap removes this listener's own
 * sticker from the activity's list and layout and clears the active sticker. A grab makes the
 * touched sticker the active one.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import com.melbera.photoart.photoeffects.StickerView;

class ResourceStickerOperationListener implements StickerView.OperationListener {

    final FinalImageEditActivity activity;
    final StickerView stickerView;

    ResourceStickerOperationListener(FinalImageEditActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    /**
     * Only the sticker in edit mode, the active one, shows its delete handle.
     */
    @Override
    public void onDeleteClick() {
        // The sticker removed is the one given at construction, so each sticker needs its own
        // listener.
        this.activity.stickerViews.remove(this.stickerView);
        this.activity.mainLayout.removeView(this.stickerView);
        this.activity.activeSticker = null;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        this.activity.setActiveSticker(stickerView);
    }
}
