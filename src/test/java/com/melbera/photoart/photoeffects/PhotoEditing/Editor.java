/*
 * Drives the photo editor through Robolectric the way a user would. pick builds the crop screen,
 * answers its picture request with a generated 40 by 30 PNG registered under the given content
 * URI, and leaves the crop screen's next launch intent waiting. open builds the editor from that
 * intent. The touch helpers send synthetic motion events and idle the main looper after each one,
 * so work posted by the views runs before a test checks state.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher with a picture picked, as a user would, and touches views.
 */
final class Editor {

    private Editor() {
    }

    static FreeCropActivity pick(Uri picture) {
        FreeCropActivity start = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        // The crop screen is expected to ask for a picture during setup, and the same request
        // intent is reused so that receiveResult matches it.
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The stream is registered before the result is delivered because the activity reads the
        // picture while it handles the result.
        shadowOf(start.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        return start;
    }

    static FinalImageEditActivity open() {
        // open relies on pick having left the editor's launch intent as the next started activity.
        Intent editor = shadowOf(pick(Uri.parse("content://media/picture/1"))).getNextStartedActivity();
        return Robolectric.buildActivity(FinalImageEditActivity.class, editor).setup().windowFocusChanged(true).get();
    }

    /**
     * Opens the sticker list if it is hidden and taps the item at position; returns the new sticker.
     */
    static View addSticker(FinalImageEditActivity editor, int position) {
        editor.stickerLayout.performClick();
        idle();
        // Items are taken as square, with a width equal to the list height, so with a height of 48
        // position 2 is tapped at x = 48 × 2.5 = 120, the middle of the third item.
        int item = editor.stickerList.getHeight();
        tap(editor.stickerList, item * (position + 0.5f), item / 2f);
        return editor.stickerViews.get(editor.stickerViews.size() - 1);
    }

    /**
     * In edit mode a sticker draws its two handles as circles.
     */
    static boolean inEdit(View sticker) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888));
        sticker.draw(canvas);
        // A fresh canvas is used on each call, so only this draw's circles are counted.
        return shadowOf(canvas).getCirclePaintHistoryCount() == 2;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean consumed = view.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch has returned.
        event.recycle();
        idle();
        return consumed;
    }

    static boolean tap(View view, float x, float y) {
        // Only the DOWN result is returned, because a view that takes the DOWN is the one that
        // receives the UP.
        boolean consumed = touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        return consumed;
    }
}
