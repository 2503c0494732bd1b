/* Stand-in for Facebook Audience Network's AdOptionsView (com.facebook.ads), which cannot be used here: a view that shows nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    /** An options view for the given ad in the given layout; it shows nothing. */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        // The ad and layout go unused, unlike the real view's.
        super(context);
    }
}
