/* Stand-in for Facebook Audience Network's AdError (com.facebook.ads), which cannot be used here: an ad error, never actually reported. */
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {
}
