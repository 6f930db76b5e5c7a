package com.melbera.photoart.photoeffects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the picture: its bitmap, first at the middle of the view, moved by a drag and
 * scaled and turned about its centre by a drag on the scale/rotate handle. In edit mode a frame with
 * a delete handle (top left, red) and the scale/rotate handle (bottom right, blue) is drawn round it.
 * A touch that misses the sticker is left to the views below.
 */
public class StickerView extends View {

    /**
     * What a touch asks of the screen that holds the sticker.
     */
    public interface OperationListener {

        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int TRANSFORM = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transformPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        deletePaint.setColor(Color.RED);
        transformPaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0 && oldh == 0 && bitmap != null) {
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    /**
     * The bitmap's corners on the view, top left, top right, bottom right and bottom left, then its
     * centre, as x, y pairs.
     */
    private float[] points() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onHandle(float handleX, float handleY, float x, float y) {
        return Math.hypot(x - handleX, y - handleY) <= handleRadius;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = points();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(p[0], p[1], handleRadius, deletePaint);
            canvas.drawCircle(p[4], p[5], handleRadius, transformPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    return false;
                }
                float[] p = points();
                if (inEdit && onHandle(p[0], p[1], x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && onHandle(p[4], p[5], x, y)) {
                    mode = TRANSFORM;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                } else {
                    return false;
                }
                operationListener.onEdit(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TRANSFORM) {
                    transform(x, y);
                }
                invalidate();
                break;
            default:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Scales and turns the bitmap about its centre so that the scale/rotate handle follows the
     * finger, as long as the handle stays outside the centre's own handle radius.
     */
    private void transform(float x, float y) {
        float[] p = points();
        double toFinger = Math.hypot(x - p[8], y - p[9]);
        if (toFinger <= handleRadius) {
            return;
        }
        float scale = (float) (toFinger / Math.hypot(p[4] - p[8], p[5] - p[9]));
        float degrees = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]) - Math.atan2(p[5] - p[9], p[4] - p[8]));
        matrix.postScale(scale, scale, p[8], p[9]);
        matrix.postRotate(degrees, p[8], p[9]);
    }
}
