/*
 * Checks saving and sharing. A save with a sticker on the picture takes the sticker out of edit
 * mode, writes a JPEG named from digits into a PhotoEditor folder in external storage, and
 * broadcasts a media scan for that file. It then finishes the editor and starts the share screen.
 * A failed write keeps the editor open and shows the save_failed toast. The share screen shows the
 * saved bitmap and sends the saved file through a chooser.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.melbera.photoart.photoeffects.R;
import com.melbera.photoart.photoeffects.ShareImageActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private static Intent saveWithSticker() {
        FinalImageEditActivity editor = Editor.open();
        View sticker = Editor.addSticker(editor, 0);
        editor.saveButton.performClick();
        // After saving, the sticker must no longer draw its handles.
        assertFalse(Editor.inEdit(sticker));
        assertTrue(editor.isFinishing());
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveWritesTheJpegScansItAndOpensShare() {
        Intent share = saveWithSticker();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(FinalImageEditActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoEditor"), saved.getParentFile());
        // The name must be eight digits, an underscore, six digits and .jpg, and a mismatch
        // reports the actual name.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        assertTrue(saved.length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The scan request is expected to be the first broadcast the application sends.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(saved), broadcasts.get(0).getData());
    }

    @Test
    public void aFailedWriteKeepsTheEditorOpenAndSaysSo() throws Exception {
        FinalImageEditActivity editor = Editor.open();
        Environment.getExternalStorageDirectory().mkdirs();
        // createNewFile returns true only when nothing existed at that path, and this plain file
        // then takes the folder's path, so the save cannot write its image there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoEditor").createNewFile());
        editor.saveButton.performClick();
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsThePictureAndSendsTheSavedFile() {
        // The share screen is built from the very intent the editor started after saving.
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, saveWithSticker()).setup().get();
        ImageView shown = share.findViewById(R.id.sharedimg);
        assertSame(FinalImageEditActivity.savedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(FinalImageEditActivity.savedImagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
