/* Stand-in for Facebook Audience Network's NativeAdListener (com.facebook.ads), which cannot be used here: the stand-in ads never call it. */
package com.facebook.ads;

/** Callbacks of a native ad. */
public interface NativeAdListener {

    /** The ad's media finished downloading. */
    void onMediaDownloaded(Ad ad);

    /** The ad failed to load. */
    void onError(Ad ad, AdError adError);

    /** The ad loaded. */
    void onAdLoaded(Ad ad);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad logged an impression. */
    void onLoggingImpression(Ad ad);
}
