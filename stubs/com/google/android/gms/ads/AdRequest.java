/* Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which cannot be used here: an empty request. */
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds requests. */
    public static class Builder {

        /** The request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
