package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size overlay that draws one bitmap at its natural size and lets the user drag it.
 *
 * Position rule: the bitmap's top-left corner starts at ((viewWidth - bitmapWidth) / 2,
 * (viewHeight - bitmapHeight) / 2), so the bitmap is centred. It is placed the first time the view
 * is drawn or touched once it has a size, and afterwards only dragging moves it.
 *
 * Delete rule: while in edit mode a red circle of radius 12dp, centred on the bitmap's top-left
 * corner, is drawn with a white "x". A DOWN within that radius calls onRemove and is checked
 * before the bitmap itself. A DOWN inside the bitmap's rectangle calls onSelect and starts a drag;
 * a DOWN anywhere else is not consumed, so it reaches the views below.
 */
public abstract class MovableStickerView extends View {

    private static final float DELETE_RADIUS_DP = 12f;

    private Bitmap bitmap;
    // Top-left corner of the bitmap in view coordinates; null until placed.
    private PointF position;
    private boolean inEdit;
    private boolean dragging;
    private float lastX, lastY;

    private final float deleteRadius;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deleteFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deleteMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected MovableStickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The radius in pixels; at density 2 it is 24 px.
        deleteRadius = DELETE_RADIUS_DP * density;

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        // The outline is one dp wide; the x strokes below are two dp.
        outlinePaint.setStrokeWidth(density);

        deleteFillPaint.setColor(Color.RED);

        deleteMarkPaint.setColor(Color.WHITE);
        deleteMarkPaint.setStrokeWidth(2 * density);
        deleteMarkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Called when the delete corner is pressed while in edit mode. */
    protected abstract void notifyRemove();

    /** Called when the bitmap itself is pressed. */
    protected abstract void notifySelect();

    /** Replaces the drawn bitmap; it is centred again on the next draw or touch. */
    protected void setStickerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing the position makes the new bitmap start centred, even if the old one had been
        // dragged away.
        position = null;
        invalidate();
    }

    /** Shows or hides the outline and delete corner. */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the bitmap once the view has a size, if it has not been placed yet. */
    private boolean ensurePlaced() {
        if (bitmap == null) {
            return false;
        }
        // Before layout the width and height are 0, so placement waits. Otherwise the centre would
        // be computed against an empty view.
        if (position == null && getWidth() > 0 && getHeight() > 0) {
            // For a 1080x1920 view and a 120x120 bitmap the corner is (480, 900). A bitmap larger
            // than the view gets a negative corner and overhangs equally on both sides.
            position = new PointF((getWidth() - bitmap.getWidth()) / 2f,
                    (getHeight() - bitmap.getHeight()) / 2f);
        }
        return position != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ensurePlaced()) {
            return;
        }
        float left = position.x, top = position.y;
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), outlinePaint);
            canvas.drawCircle(left, top, deleteRadius, deleteFillPaint);
            // Each stroke of the x runs from half a radius before the corner to half a radius past
            // it.
            float arm = deleteRadius / 2;
            canvas.drawLine(left - arm, top - arm, left + arm, top + arm, deleteMarkPaint);
            canvas.drawLine(left - arm, top + arm, left + arm, top - arm, deleteMarkPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!ensurePlaced()) {
                    return false;
                }
                // The circle overlaps the bitmap's corner. This test must come first, or a press
                // there would select and drag the sticker instead.
                if (inEdit && Math.hypot(x - position.x, y - position.y) <= deleteRadius) {
                    notifyRemove();
                    return true;
                }
                if (x >= position.x && x <= position.x + bitmap.getWidth()
                        && y >= position.y && y <= position.y + bitmap.getHeight()) {
                    notifySelect();
                    dragging = true;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                // Not consuming the DOWN means no later event of this gesture comes here, so the
                // views below receive it.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moving by the change since the last event keeps the grabbed point under the
                    // finger. Nothing limits the position, so the bitmap can be dragged off the
                    // view.
                    position.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // UP and CANCEL are consumed only when they end a drag.
                return wasDragging;
            default:
                // Other actions, such as extra fingers, are consumed only during a drag.
                return dragging;
        }
    }
}
