/* Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.formats), which cannot be used here: the base of native ads, which never fill. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A native ad. */
public abstract class NativeAd {

    /** An image of a native ad. */
    public abstract static class Image {

        /** The image as a drawable. */
        public abstract Drawable getDrawable();
    }
}
