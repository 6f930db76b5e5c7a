package com.melbera.photoart.photoeffects.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * One plain swatch per colour.
 */
public class ColorAdapter extends BaseAdapter {

    final Context context;
    /**
     * The colours; StickerAdapter keeps its drawable ids here.
     */
    final int[] items;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.items = colors;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Items are 40dp high, so that grid rows and list items have a size of their own.
     */
    static AbsListView.LayoutParams itemParams(Context context) {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView != null ? convertView : new View(context);
        swatch.setLayoutParams(itemParams(context));
        swatch.setBackgroundColor(items[position]);
        return swatch;
    }
}
