/*
 * Sizes a view by screen width against a 1080-pixel reference width, and holds static values
 * shared with other screens.
 */
package com.app.birthdaysongwithname.birth;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutScaler {

    public static String defaultPath;
    public static int sampleIndex;

    public static void scaleView(Context context, View view, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Height is also scaled by width to keep the aspect ratio: on a 720-pixel screen, 1080 by
        // 931 becomes 720 by 620.
        int scaledWidth = (screenWidth * width) / 1080;
        int scaledHeight = (screenWidth * height) / 1080;
        view.setLayoutParams(new LinearLayout.LayoutParams(scaledWidth, scaledHeight));
    }
}
