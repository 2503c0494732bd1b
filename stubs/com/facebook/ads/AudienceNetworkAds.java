/* Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads), which cannot be used here: initialising does nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Does nothing. */
    public static void initialize(Context context) {
    }
}
