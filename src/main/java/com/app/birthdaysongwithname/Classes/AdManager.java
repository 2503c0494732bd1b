package com.app.birthdaysongwithname.Classes;

import android.app.Activity;

/**
 * Interstitial ads for the photo editor. No ad is loaded or shown here, so the callback runs at
 * once.
 */
public class AdManager {

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Calls listener.onAdClosed() immediately, since no ad is shown. */
    public void showInterstitial(Activity activity, OnAdClosedListener listener) {
        // The activity is not used here. A null listener throws NullPointerException.
        listener.onAdClosed();
    }
}
