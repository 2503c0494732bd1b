/* Stand-in for Facebook Audience Network's AdSize (com.facebook.ads), which cannot be used here: banner sizes, unused by the stand-in views. */
package com.facebook.ads;

public class AdSize {

    /** Full-width banner 50dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    /**
     * Unlike Audience Network's AdSize, this carries no width or height.
     */
    private AdSize() {
    }
}
