/*
 * Draws a semi-transparent red dot above a small solid red center dot, on top of whatever image
 * the view shows. Positions and radii are public pixel fields set from the screen density in the
 * constructor, so callers can move or resize the dots and the next onDraw uses the new values. The
 * center dot is drawn only while offsetY is positive.
 */
package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

public class BrushImageView extends AppCompatImageView {

    public float offsetDotRadius, centerDotRadius;
    public float centerX, centerY, offsetY;
    int density;
    int alpha;

    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        alpha = 200;
        // The cast drops the fraction, so a density of 2.75 gives 2 and 1.5 gives 1.
        density = (int) displayMetrics.density;
        offsetY = 100 * density;
        centerX = 166 * density;
        centerY = 200 * density;
        // 100 / 3 is integer division and yields 33, so at density 2 the radius is 66 pixels.
        offsetDotRadius = 100 / 3 * density;
        centerDotRadius = 3 * density;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Saved here and restored at the end, so the parent's saved states stay as they were.
        canvas.save();

        if (offsetY > 0) {
            Paint centerDotPaint = new Paint();
            centerDotPaint.setColor(Color.argb(255, 255, 0, 0));
            centerDotPaint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, centerDotRadius, centerDotPaint);
        }

        Paint offsetDotPaint = new Paint();
        offsetDotPaint.setColor(Color.argb(alpha, 255, 0, 0));
        offsetDotPaint.setAntiAlias(true);
        // At density 2 the center sits at (332, 400) and this dot at (332, 200), offsetY pixels
        // above it.
        canvas.drawCircle(centerX, centerY - offsetY, offsetDotRadius, offsetDotPaint);
        canvas.restore();
    }
}
