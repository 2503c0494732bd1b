/* Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which cannot be used here: ad callbacks; stand-in loads only ever report a failure. */
package com.google.android.gms.ads;

/** Callbacks of an ad load. */
public abstract class AdListener {

    /** The load failed with the given error code (3 = no fill). Does nothing by default. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
