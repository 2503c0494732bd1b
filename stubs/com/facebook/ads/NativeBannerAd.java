/* Stand-in for Facebook Audience Network's NativeBannerAd (com.facebook.ads), which cannot be used here: loads never fill and call nothing; an unfilled ad has no texts. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    /** A native banner ad for the placement. */
    public NativeBannerAd(Context context, String placementId) {
    }

    /** Does nothing: the ad never fills and no listener is called. */
    public void loadAd() {
    }

    /** Keeps nothing: the listener is never called. */
    public void setAdListener(NativeAdListener listener) {
    }

    /** Does nothing. */
    public void unregisterView() {
    }

    /** Null: an unfilled ad has no call to action. */
    public String getAdCallToAction() {
        return null;
    }

    /** False: an unfilled ad has no call to action. */
    public boolean hasCallToAction() {
        return false;
    }

    /** Null: an unfilled ad has no advertiser. */
    public String getAdvertiserName() {
        return null;
    }

    /** Null: an unfilled ad has no social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** Null: an unfilled ad has no sponsored label. */
    public String getSponsoredTranslation() {
        return null;
    }

    /** Does nothing. */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}
