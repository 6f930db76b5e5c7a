/*
 * Reads the picture and its path from FinalImageEditActivity's static savedBitmap and
 * savedImagePath, so both must be set before this screen opens. The share button sends the file as
 * a JPEG stream through the system chooser.
 */
package com.melbera.photoart.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.melbera.photoart.photoeffects.PhotoEditing.FinalImageEditActivity;

import java.io.File;

/**
 * Shows the picture just saved and hands the saved file to other apps.
 */
public class ShareImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.sharedimg)).setImageBitmap(FinalImageEditActivity.savedBitmap);
        findViewById(R.id.share).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // The path is read when the button is tapped, not when the screen opens.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FinalImageEditActivity.savedImagePath)));
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
    }
}
