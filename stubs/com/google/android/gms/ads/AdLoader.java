/* Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads), which cannot be used here: loads never fill and call no listener. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads native ads. */
public class AdLoader {

    /** Does nothing: the ad never fills. */
    public void loadAd(AdRequest request) {
    }

    /** Builds a loader for an ad unit. */
    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        /** Takes the content-ad listener, which is never called. */
        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        /** Takes the ad listener, which is never called. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
