/*
 * Backs the font row: each item is a white, centred "Abc" in the 40dp item size, drawn in the
 * typeface loaded from the asset path at its position.
 */
package com.melbera.photoart.photoeffects.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A short sample text per asset font path, drawn in that typeface.
 */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Context context, String[] fontFiles) {
        super(context, 0, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as a TextView, and every call resets its params, colour, text
        // and typeface, so nothing from an earlier position stays.
        TextView sample = convertView != null ? (TextView) convertView : new TextView(getContext());
        sample.setLayoutParams(ColorAdapter.itemParams(getContext()));
        sample.setGravity(Gravity.CENTER);
        sample.setTextColor(Color.WHITE);
        sample.setText("Abc");
        // The font is loaded from the assets again on every call.
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return sample;
    }
}
