package com.app.birthdaysongwithname.Classes;

import android.app.Activity;

/**
 * Interstitial ads for the photo-frame screen, delegating to AdManager. No ad is loaded or shown
 * here, so the callback runs at once.
 */
public class InterstitialAdManager {

    public interface AdCallback {
        void onComplete();
    }

    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /** Calls callback.onComplete() immediately, since no ad is shown. */
    public void showInterstitial(Activity activity, AdCallback callback) {
        // The method reference adapts AdCallback to AdManager's listener type. A null callback
        // throws NullPointerException here, when the reference is created.
        AdManager.getInstance().showInterstitial(activity, callback::onComplete);
    }
}
