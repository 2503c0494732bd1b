package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that pans and pinch-zooms its image through one image matrix holding only a
 * uniform scale and a translation. A view point (x, y) therefore shows the bitmap pixel
 * ((x - getTransForm().x) / getCurrentZoom(), (y - getTransForm().y) / getCurrentZoom()).
 * Zoom is kept between 1 and 5. Two or more fingers always pan by the movement of their midpoint;
 * one finger pans only while setPan(true) is in effect, which is the default.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 5f;

    private final Matrix imageMatrix = new Matrix();
    /**
     * One buffer is reused by getTransForm and getCurrentZoom, so no array is allocated per call.
     */
    private final float[] matrixValues = new float[9];
    private final PointF lastFocus = new PointF();
    private ScaleGestureDetector scaleDetector;
    private boolean pan = true;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only with ScaleType.MATRIX; any other scale type would
        // override the pan and zoom.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // Only a two-finger pinch zooms; double-tap-and-drag is not a zoom gesture here.
        scaleDetector.setQuickScaleEnabled(false);
    }

    /** Shows the new image at zoom 1 with its top-left corner at the view's top-left. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Resetting drops the previous image's pan and zoom.
        imageMatrix.reset();
        setImageMatrix(imageMatrix);
    }

    /** Enables or disables panning with a single finger. */
    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /** The image matrix's translation (MTRANS_X, MTRANS_Y) in view pixels. */
    public PointF getTransForm() {
        imageMatrix.getValues(matrixValues);
        return new PointF(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
    }

    /** The image matrix's absolute scale (MSCALE_X); 1 when the image is first shown. */
    public float getCurrentZoom() {
        imageMatrix.getValues(matrixValues);
        // MSCALE_X equals the zoom only because the matrix holds a uniform scale and no rotation.
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] focus = fingersMidpoint(event);
        // This pans by how far the midpoint moved. From (100, 200) to (130, 190), the image moves
        // by (30, -10).
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && (event.getPointerCount() >= 2 || pan)) {
            imageMatrix.postTranslate(focus[0] - lastFocus.x, focus[1] - lastFocus.y);
            setImageMatrix(imageMatrix);
        }
        // Panning first and then scaling about the new focus keeps the image point that was
        // under the fingers under them.
        scaleDetector.onTouchEvent(event);
        // Down and pointer changes only re-anchor, so adding or lifting a finger does not jump.
        lastFocus.set(focus[0], focus[1]);
        // Every event is consumed so that the rest of the gesture keeps arriving here.
        return true;
    }

    /** Average position of the fingers that stay down, leaving out one being lifted. */
    private static float[] fingersMidpoint(MotionEvent event) {
        // On POINTER_UP the lifting finger is still in the event. Leaving it out makes this
        // midpoint match the next MOVE's midpoint.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        // count is never 0: POINTER_UP comes with at least two pointers, and every other action
        // keeps all of them.
        return new float[]{sumX / count, sumY / count};
    }

    /** Scales about the pinch focus, limiting the factor so the zoom stays in range. */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float zoom = getCurrentZoom();
            // Clamping the target zoom, not the factor, holds the range. At zoom 4 with factor 1.5
            // the target is 5, so the applied factor is 1.25.
            float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
            // zoom is at least 1 here, because the matrix starts at scale 1 and every change is
            // clamped, so the division is safe.
            float factor = target / zoom;
            imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(imageMatrix);
            return true;
        }
    }
}
