package com.melbera.photoart.photoeffects.adapter;

import android.content.Context;

/**
 * Swatches of the filter colours.
 */
public class FilterAdapter extends ColorAdapter {

    public FilterAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
