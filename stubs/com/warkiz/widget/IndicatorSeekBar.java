/* Stand-in for IndicatorSeekBar (com.warkiz.widget), which is not on Maven Central: a plain SeekBar that also takes float max and progress. */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the maximum, passed on to the SeekBar as an int. */
    public void setMax(float max) {
        setMax((int) max);
    }

    /** Sets the progress, passed on to the SeekBar as an int. */
    public void setProgress(float progress) {
        // Truncates, so 2.7 becomes 2. IndicatorSeekBar keeps float progress.
        setProgress((int) progress);
    }
}
