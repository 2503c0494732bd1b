/* Stand-in for Facebook Audience Network's AdView (com.facebook.ads), which cannot be used here: a view that shows nothing; loads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /** A banner for the placement; it shows nothing. */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** Takes no room: the banner never fills. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Does nothing: the banner never fills. */
    public void loadAd() {
    }
}
