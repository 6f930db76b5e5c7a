package com.melbera.photoart.photoeffects.adapter;

import android.content.Context;

/**
 * Swatches of the text background colours.
 */
public class BackgroundAdapter extends ColorAdapter {

    public BackgroundAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
