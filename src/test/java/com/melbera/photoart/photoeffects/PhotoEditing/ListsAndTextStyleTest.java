/*
 * Covers the horizontal filter and sticker lists and the text style tabs. The filter and sticker
 * lists swap places, so only one is visible at a time. Tapping a filter item multiplies the
 * picture by the rainbow colour at that position, and a drag scrolls a list without picking
 * anything. Each text tab shows exactly one of five panels and marks its own button black. Picks
 * in the colour, background and shadow grids, the opacity seek bar and the font grid each change
 * the text field's style.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsAndTextStyleTest {

    @Test
    public void filterListTintsThePictureAndStickerListSwapsWithIt() {
        FinalImageEditActivity editor = Editor.open();
        editor.filterLayout.performClick();
        // Idling lets the list lay out so that its height is known before it is used as the item
        // width.
        Editor.idle();
        assertEquals(View.VISIBLE, editor.filterList.getVisibility());
        assertEquals(View.GONE, editor.stickerList.getVisibility());
        assertNull(editor.mainImage.getColorFilter());
        int item = editor.filterList.getHeight();
        // x = item × 2.5 is the centre of position 2, so the expected filter is rainbowColors[2].
        Editor.tap(editor.filterList, item * 2.5f, item / 2f);
        // The comparison works because PorterDuffColorFilter equality compares the colour and the
        // mode.
        assertEquals(new PorterDuffColorFilter(editor.rainbowColors[2], PorterDuff.Mode.MULTIPLY), editor.mainImage.getColorFilter());

        editor.stickerLayout.performClick();
        assertEquals(View.VISIBLE, editor.stickerList.getVisibility());
        assertEquals(View.GONE, editor.filterList.getVisibility());
    }

    @Test
    public void dragScrollsTheListInsteadOfPickingAnItem() {
        FinalImageEditActivity editor = Editor.open();
        editor.stickerLayout.performClick();
        Editor.idle();
        int item = editor.stickerList.getHeight();
        Editor.touch(editor.stickerList, MotionEvent.ACTION_DOWN, item * 3, 10);
        // The finger moves left by two item widths, so the list scrolls right by the same amount.
        // For example, with 48 px items the finger goes from 144 to 48 and scrollX becomes 96. The
        // UP that ends a drag adds no sticker.
        Editor.touch(editor.stickerList, MotionEvent.ACTION_MOVE, item, 10);
        Editor.touch(editor.stickerList, MotionEvent.ACTION_UP, item, 10);
        assertEquals(2 * item, editor.stickerList.getScrollX());
        assertEquals(0, editor.stickerViews.size());

        Editor.touch(editor.stickerList, MotionEvent.ACTION_DOWN, 0, 10);
        // A 500 px drag to the right would take scrollX below zero, so it stops at the first item.
        Editor.touch(editor.stickerList, MotionEvent.ACTION_MOVE, 500, 10);
        assertEquals(0, editor.stickerList.getScrollX());
    }

    /**
     * performItemClick calls the grid's item click listener directly, without going through touch;
     * position is also passed as the id.
     */
    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * Asserts that only the given panel is visible and only the given button has a black
     * background, while the other four buttons are transparent.
     */
    private static void assertOnlyPanel(FinalImageEditActivity editor, LinearLayout panel, LinearLayout button) {
        for (LinearLayout each : new LinearLayout[]{editor.textFontLayout, editor.textColorLayout,
                editor.textBgLayout, editor.textShadowLayout, editor.textOpacityLayout}) {
            assertEquals(each == panel ? View.VISIBLE : View.GONE, each.getVisibility());
        }
        for (LinearLayout each : new LinearLayout[]{editor.textFontButton, editor.textColorButton,
                editor.textBgButton, editor.textShadowButton, editor.textOpacityButton}) {
            assertEquals(each == button ? Color.BLACK : Color.TRANSPARENT, ((ColorDrawable) each.getBackground()).getColor());
        }
    }

    @Test
    public void eachTextTabShowsItsPanelAndStylesTheText() {
        FinalImageEditActivity editor = Editor.open();
        editor.textLayout.performClick();
        Editor.idle();

        editor.textColorButton.performClick();
        Editor.idle();
        assertOnlyPanel(editor, editor.textColorLayout, editor.textColorButton);
        pick(editor.colorGrid, 2);
        assertEquals(editor.textColors[2], editor.editText.getCurrentTextColor());

        editor.textBgButton.performClick();
        Editor.idle();
        assertOnlyPanel(editor, editor.textBgLayout, editor.textBgButton);
        pick(editor.bgGrid, 3);
        // The background grid picks from the same textColors palette as the text colour grid.
        assertEquals(editor.textColors[3], ((ColorDrawable) editor.editText.getBackground()).getColor());

        editor.textShadowButton.performClick();
        Editor.idle();
        assertOnlyPanel(editor, editor.textShadowLayout, editor.textShadowButton);
        pick(editor.shadowGrid, 4);
        assertEquals(editor.textColors[4], editor.editText.getShadowColor());
        // Picking a shadow colour also sets a 3 px radius.
        assertEquals(3f, editor.editText.getShadowRadius(), 0f);
        // Pressing the shadow tab again while it is open turns the shadow off, and a third press
        // turns it back on with the last colour kept.
        editor.textShadowButton.performClick();
        assertEquals(0f, editor.editText.getShadowRadius(), 0f);
        editor.textShadowButton.performClick();
        assertEquals(3f, editor.editText.getShadowRadius(), 0f);
        assertEquals(editor.textColors[4], editor.editText.getShadowColor());

        editor.textOpacityButton.performClick();
        assertOnlyPanel(editor, editor.textOpacityLayout, editor.textOpacityButton);
        editor.opacitySeekBar.setProgress(51);
        // 51 / 255 = 0.2, which fits an alpha equal to progress divided by 255.
        assertEquals(0.2f, editor.editText.getAlpha(), 0.001f);

        editor.textFontButton.performClick();
        Editor.idle();
        assertOnlyPanel(editor, editor.textFontLayout, editor.textFontButton);
        assertNotNull(FinalImageEditActivity.fontFiles[1]);
        // The font grid has one item for each entry in fontFiles.
        assertEquals(FinalImageEditActivity.fontFiles.length, editor.fontGrid.getCount());
        pick(editor.fontGrid, 1);
        // Robolectric's shadow typeface records the family name, which here must equal the chosen
        // fontFiles entry.
        assertEquals(FinalImageEditActivity.fontFiles[1], shadowOf(editor.editText.getTypeface()).getFontDescription().getFamilyName());
    }
}
