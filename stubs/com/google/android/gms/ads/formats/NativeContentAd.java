/* Stand-in for Google Mobile Ads' NativeContentAd (com.google.android.gms.ads.formats), which cannot be used here: a content ad's assets; none is ever loaded. */
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native content ad. */
public abstract class NativeContentAd extends NativeAd {

    /** The headline. */
    public abstract CharSequence getHeadline();

    /** The body text. */
    public abstract CharSequence getBody();

    /** The call-to-action text. */
    public abstract CharSequence getCallToAction();

    /** The advertiser's name. */
    public abstract CharSequence getAdvertiser();

    /** The large images. */
    public abstract List<NativeAd.Image> getImages();

    /** The logo, or null. */
    public abstract NativeAd.Image getLogo();

    /** Told when a content ad has loaded. */
    public interface OnContentAdLoadedListener {

        /** The content ad loaded. */
        void onContentAdLoaded(NativeContentAd ad);
    }
}
