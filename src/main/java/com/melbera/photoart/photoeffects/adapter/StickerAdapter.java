/*
 * Takes ColorAdapter's count, ids and 40dp item size, but items holds drawable ids and each item
 * is an ImageView showing that drawable.
 */
package com.melbera.photoart.photoeffects.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An image of each sticker, by drawable id.
 */
public class StickerAdapter extends ColorAdapter {

    public StickerAdapter(Context context, int[] drawableIds) {
        super(context, drawableIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are cast to ImageView, so they must come from this adapter.
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
        image.setLayoutParams(itemParams(context));
        image.setImageResource(items[position]);
        return image;
    }
}
