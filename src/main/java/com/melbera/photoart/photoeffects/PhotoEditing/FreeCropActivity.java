package com.melbera.photoart.photoeffects.PhotoEditing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileNotFoundException;

/**
 * The launcher: asks the system for a picture, keeps it in croppedBitmap and opens the editing
 * screen with it.
 */
public class FreeCropActivity extends Activity {

    static final int PICK_IMAGE = 1;
    public static Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    /**
     * A cancelled pick, or a picture that can't be opened, just finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                croppedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                startActivity(new Intent(this, FinalImageEditActivity.class));
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        finish();
    }
}
