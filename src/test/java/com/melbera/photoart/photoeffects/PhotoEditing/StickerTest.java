/*
 * Checks sticker behaviour on the editor's main layout, where the picture is child 0. Each new
 * sticker is stacked above the earlier ones. Only the newest or last touched sticker is in edit
 * mode, and a tap on empty space takes every sticker out of edit mode. A tap on a sticker's
 * top-left handle deletes it, and the bottom-right handle scales and turns it. Typed text becomes
 * a sticker only when it is not empty, and it keeps its opacity.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.melbera.photoart.photoeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * With a single MOVE, the whole offset is applied in one step.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        Editor.touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        Editor.touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        Editor.touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void pickedStickersStackMoveTakeTurnsAndDelete() {
        FinalImageEditActivity editor = Editor.open();
        View first = Editor.addSticker(editor, 0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        // The first sticker appears centred on the view and is dragged 60 px left, so it no longer
        // lies under the second sticker, which also appears at the centre.
        drag(editor.mainLayout, x, y, x - 60, y);
        View second = Editor.addSticker(editor, 1);
        assertSame(first, editor.mainLayout.getChildAt(1));
        assertSame(second, editor.mainLayout.getChildAt(2));
        assertFalse(Editor.inEdit(first));
        assertTrue(Editor.inEdit(second));

        // The point (5, 5) is assumed to hit no sticker, so the tap clears edit mode on both
        // stickers.
        Editor.tap(editor.mainLayout, 5, 5);
        assertFalse(Editor.inEdit(first));
        assertFalse(Editor.inEdit(second));

        // Hitting the moved first sticker consumes the DOWN, which makes it the active sticker.
        assertTrue(Editor.tap(editor.mainLayout, x - 60, y));
        assertSame(first, editor.activeSticker);
        assertTrue(Editor.inEdit(first));
        assertFalse(Editor.inEdit(second));

        Bitmap bitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.str_1);
        // The delete handle sits at the top-left corner of the bitmap. With a 100 by 80 bitmap and
        // the moved centre at (140, 150), the tap lands at (90, 110).
        Editor.tap(editor.mainLayout, x - 60 - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f);
        assertNull(first.getParent());
        assertEquals(1, editor.stickerViews.size());
        assertSame(second, editor.stickerViews.get(0));
        assertNull(editor.activeSticker);
    }

    @Test
    public void scaleRotateHandleTurnsAndScalesAboutTheCentre() {
        FinalImageEditActivity editor = Editor.open();
        View sticker = Editor.addSticker(editor, 0);
        float x = sticker.getWidth() / 2f;
        float y = sticker.getHeight() / 2f;
        // Half the bitmap width is used on both axes, so the bottom-right handle is taken to be at
        // (x + half, y + half).
        float half = BitmapFactory.decodeResource(editor.getResources(), R.drawable.str_1).getWidth() / 2f;
        // Twice as far from the centre, and a quarter turn on: the delete handle goes from the top
        // left corner to the top right one, at twice the distance.
        drag(editor.mainLayout, x + half, y + half, x - 2 * half, y + 2 * half);
        // With half = 50, the delete handle has moved from (x − 50, y − 50) to (x + 100, y − 100),
        // so a tap at the old spot deletes nothing.
        Editor.tap(editor.mainLayout, x - half, y - half);
        assertEquals(1, editor.stickerViews.size());
        Editor.tap(editor.mainLayout, x + 2 * half, y - 2 * half);
        assertEquals(0, editor.stickerViews.size());
    }

    @Test
    public void doneTurnsTypedTextIntoAStickerWithItsOpacity() {
        FinalImageEditActivity editor = Editor.open();
        editor.textLayout.performClick();
        Editor.idle();
        // Done with empty text sets an error on the field, keeps the panel open and adds no
        // sticker.
        editor.doneButton.performClick();
        assertEquals("Please Enter Something !!", editor.editText.getError().toString());
        assertEquals(View.VISIBLE, editor.textDemoLayout.getVisibility());
        assertTrue(editor.stickerViews.isEmpty());

        editor.editText.setText("Hello");
        // 102 / 255 = 0.4, which gives the alpha checked on the new sticker.
        editor.opacitySeekBar.setProgress(102);
        editor.doneButton.performClick();
        Editor.idle();
        assertEquals(1, editor.stickerViews.size());
        View sticker = editor.stickerViews.get(0);
        // The text sticker goes just above the picture as child 1 and starts in edit mode.
        assertSame(sticker, editor.mainLayout.getChildAt(1));
        assertEquals(0.4f, sticker.getAlpha(), 0.001f);
        assertTrue(Editor.inEdit(sticker));
        assertEquals(View.GONE, editor.textDemoLayout.getVisibility());
        assertEquals("", editor.editText.getText().toString());
    }
}
