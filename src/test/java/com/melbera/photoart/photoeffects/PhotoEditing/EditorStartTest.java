/*
 * Checks how the flow starts. A picked picture finishes the crop screen and opens the editor on
 * the shared cropped bitmap, while a cancelled pick finishes the crop screen without launching
 * anything. The second test walks the text panel: opening it swaps save and back for done and
 * close and raises the keyboard. Close clears the typed text. The first back press only closes the
 * panel and keeps the text, and a second one finishes the editor.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorStartTest {

    @Test
    public void pickedPictureOpensTheEditorAndCancelFinishes() {
        FreeCropActivity start = Editor.pick(android.net.Uri.parse("content://media/picture/2"));
        assertTrue(start.isFinishing());
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(FinalImageEditActivity.class.getName(), opened.getComponent().getClassName());
        FinalImageEditActivity editor = Robolectric.buildActivity(FinalImageEditActivity.class, opened).setup().get();
        // assertSame shows that the editor displays the static bitmap object itself, and a width
        // of 40 matches the PNG that Editor.pick generates.
        assertSame(FreeCropActivity.croppedBitmap, ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap());
        assertEquals(40, FreeCropActivity.croppedBitmap.getWidth());
        // When the editor opens, the font tab is already marked as selected with a black
        // background.
        assertEquals(Color.BLACK, ((ColorDrawable) editor.textFontButton.getBackground()).getColor());
        assertEquals(View.GONE, editor.textDemoLayout.getVisibility());

        FreeCropActivity cancelled = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        Intent pick = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The queue is cleared here so that the null check after the cancel counts only launches
        // made in response to that result.
        shadowOf(cancelled).clearNextStartedActivities();
        shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void textPanelOpensClosesAndGoesBack() {
        FinalImageEditActivity editor = Editor.open();
        editor.textLayout.performClick();
        assertEquals(View.VISIBLE, editor.textDemoLayout.getVisibility());
        assertEquals(View.GONE, editor.saveButton.getVisibility());
        assertEquals(View.GONE, editor.backButton.getVisibility());
        assertEquals(View.VISIBLE, editor.doneButton.getVisibility());
        assertEquals(View.VISIBLE, editor.closeButton.getVisibility());
        // Tapping the text field area must raise the soft keyboard, which the shadow input manager
        // records.
        editor.editTextLayout.performClick();
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        editor.editText.setText("Hello");
        editor.closeButton.performClick();
        assertEquals("", editor.editText.getText().toString());
        assertEquals(View.GONE, editor.textDemoLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.saveButton.getVisibility());
        assertEquals(View.VISIBLE, editor.backButton.getVisibility());

        editor.textLayout.performClick();
        editor.editText.setText("Hello");
        // Back with the panel open behaves differently from close: it hides the panel but keeps
        // the typed text.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textDemoLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.saveButton.getVisibility());
        assertEquals("Hello", editor.editText.getText().toString());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // A new editor with no panel open shows that the back button finishes the activity
        // directly.
        FinalImageEditActivity other = Editor.open();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
