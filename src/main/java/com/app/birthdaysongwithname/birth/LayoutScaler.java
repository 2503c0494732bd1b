package com.app.birthdaysongwithname.birth;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutScaler {

    public static String defaultPath;
    public static int sampleIndex;

    /**
     * Scales from a 1080-pixel-wide design to the screen width, keeping the aspect ratio. On a 720
     * px screen, 1080x931 becomes 720x620.
     */
    public static void scaleView(Context context, View view, int width, int height) {
        int xsize = context.getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision in integer math; the result is truncated.
        int width1 = (xsize * width) / 1080;
        int height1 = (xsize * height) / 1080;
        view.setLayoutParams(new LinearLayout.LayoutParams(width1, height1));
    }
}
