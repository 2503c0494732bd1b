/* Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads), which cannot be used here: loads never fill; the AdListener is told no fill (3). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads native ads. */
public class AdLoader {

    /** No fill error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Never fills: tells the AdListener, if any, onAdFailedToLoad(3); never calls the content listener. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Builds a loader for an ad unit. */
    public static class Builder {

        private AdListener adListener;

        /** A builder for the ad unit. */
        public Builder(Context context, String adUnitId) {
        }

        /** Takes the content-ad listener, which is never called. */
        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        /** Sets the listener told about load failures. */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** The loader. */
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
