package com.app.birthdaysongwithname.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that ignores every event, used to replace an earlier listener on a view.
 * Returning false leaves the event to the view's own handling.
 */
public class EmptyTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's onTouchEvent still runs.
        return false;
    }
}
