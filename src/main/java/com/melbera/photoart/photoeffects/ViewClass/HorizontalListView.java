/*
 * Keeps one child per adapter item, made in onLayout and laid out as squares side by side, and
 * moves through them by scrolling this view rather than moving the children. A data change clears
 * every child and asks for layout, so the children are rebuilt. All touches are consumed. A move
 * past the touch slop makes the gesture a drag, and an up that never became a drag is a click on
 * the square under the finger.
 */
package com.melbera.photoart.photoeffects.ViewClass;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's items out in one row, each as wide as the row is high, scrolls sideways when
 * dragged and reports a tap on an item to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Dropping every child makes the next onLayout call getView again for each position.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Called directly so that children of a previous adapter are dropped and the new items are
        // laid out.
        observer.onChanged();
    }

    /**
     * The row keeps no selection.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls the row so that the item at position comes first, as far as the row reaches.
     */
    @Override
    public void setSelection(int position) {
        scrollToClamped(position * getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = bottom - top;
        if (adapter == null || size == 0) {
            return;
        }
        // Only positions past the current child count are made, so children live through relayouts
        // until the observer clears them.
        for (int i = getChildCount(); i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            addViewInLayout(child, i, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(spec, spec);
            child.layout(i * size, 0, (i + 1) * size, size);
        }
        // The scroll is clamped again, since the item count or the row size may have changed.
        scrollToClamped(getScrollX());
    }

    private void scrollToClamped(int x) {
        // Example: 5 items, height 100, width 320 give 180 as the furthest scroll; when the items
        // don't fill the row the value is negative and the scroll stays at 0.
        int widest = getChildCount() * getHeight() - getWidth();
        scrollTo(Math.max(0, Math.min(x, widest)), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed the flag stays set until the next down. The first drag
                // step scrolls by the whole distance from downX, since lastX has not moved until
                // then.
                dragging |= Math.abs(event.getX() - downX) > touchSlop;
                if (dragging) {
                    scrollToClamped(getScrollX() + (int) (lastX - event.getX()));
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: height 100, scroll 250, finger at 30 gives 280 / 100 = 2, the third
                // item; a tap past the last item matches no child and is ignored.
                int position = (int) (event.getX() + getScrollX()) / getHeight();
                if (!dragging && position < getChildCount()) {
                    performItemClick(getChildAt(position), position, adapter.getItemId(position));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
