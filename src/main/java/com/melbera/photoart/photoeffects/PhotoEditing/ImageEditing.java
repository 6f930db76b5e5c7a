package com.melbera.photoart.photoeffects.PhotoEditing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

final class ImageEditing {

    private ImageEditing() {
    }

    /**
     * A bitmap of the view's size with the view drawn into it, as it shows on the screen.
     */
    static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
