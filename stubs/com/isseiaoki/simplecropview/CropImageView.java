/* Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which is not on Maven Central: a working image view with a draggable crop frame, rotation and cropping. */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    /** Rotation steps: 90 degrees clockwise or counter-clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        /** Degrees to rotate by, positive is clockwise. */
        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final float MIN_FRAME_PX = 16f;

    private Bitmap bitmap;
    /** Crop frame in bitmap pixel coordinates. */
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float touchSlop;
    /** Grabbed corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int corner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 24f * context.getResources().getDisplayMetrics().density;
    }

    /** Holds the bitmap and resets the frame to all of it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        frame.set(0, 0, bm == null ? 0 : bm.getWidth(), bm == null ? 0 : bm.getHeight());
        corner = -1;
        invalidate();
    }

    /** Replaces the held bitmap by a copy rotated by the given step; the frame is reset. */
    public void rotateImage(RotateDegrees rotation) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The framed part of the bitmap, or null when there is no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** Fit-centre transform as {scale, dx, dy}: view = bitmap * scale + offset. */
    private float[] fit() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        return new float[] {scale, (getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f};
    }

    /** Draws the image, dims outside the frame, then the frame outline and corner handles. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float[] f = fit();
        Matrix m = new Matrix();
        m.setScale(f[0], f[0]);
        m.postTranslate(f[1], f[2]);
        canvas.drawBitmap(bitmap, m, paint);
        RectF image = new RectF(f[1], f[2], f[1] + bitmap.getWidth() * f[0], f[2] + bitmap.getHeight() * f[0]);
        RectF box = new RectF(frame.left * f[0] + f[1], frame.top * f[0] + f[2],
                frame.right * f[0] + f[1], frame.bottom * f[0] + f[2]);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.argb(140, 0, 0, 0));
        canvas.drawRect(image.left, image.top, image.right, box.top, p);
        canvas.drawRect(image.left, box.bottom, image.right, image.bottom, p);
        canvas.drawRect(image.left, box.top, box.left, box.bottom, p);
        canvas.drawRect(box.right, box.top, image.right, box.bottom, p);
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2f);
        canvas.drawRect(box, p);
        p.setStyle(Paint.Style.FILL);
        float r = touchSlop / 4f;
        canvas.drawCircle(box.left, box.top, r, p);
        canvas.drawCircle(box.right, box.top, r, p);
        canvas.drawCircle(box.right, box.bottom, r, p);
        canvas.drawCircle(box.left, box.bottom, r, p);
    }

    /** Drags a frame corner; true while a corner is grabbed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float[] f = fit();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {frame.left, frame.top, frame.right, frame.top,
                        frame.right, frame.bottom, frame.left, frame.bottom};
                // Only the corners can be dragged here. SimpleCropView also moves the whole frame
                // when it is dragged from inside.
                corner = -1;
                for (int i = 0; i < 4 && corner < 0; i++) {
                    // Corners are compared in view coordinates, where the slop is measured.
                    float cx = corners[2 * i] * f[0] + f[1];
                    float cy = corners[2 * i + 1] * f[0] + f[2];
                    if (Math.hypot(event.getX() - cx, event.getY() - cy) <= touchSlop) {
                        corner = i;
                    }
                }
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) {
                    return false;
                }
                // The touch point mapped back to bitmap coordinates.
                float x = (event.getX() - f[1]) / f[0];
                float y = (event.getY() - f[2]) / f[0];
                if (corner == 0 || corner == 3) {
                    frame.left = Math.max(0, Math.min(x, frame.right - MIN_FRAME_PX));
                } else {
                    frame.right = Math.min(bitmap.getWidth(), Math.max(x, frame.left + MIN_FRAME_PX));
                }
                if (corner == 0 || corner == 1) {
                    frame.top = Math.max(0, Math.min(y, frame.bottom - MIN_FRAME_PX));
                } else {
                    frame.bottom = Math.min(bitmap.getHeight(), Math.max(y, frame.top + MIN_FRAME_PX));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean grabbed = corner >= 0;
                corner = -1;
                return grabbed;
            default:
                return corner >= 0;
        }
    }
}
