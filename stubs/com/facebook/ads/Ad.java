/* Stand-in for Facebook Audience Network's Ad (com.facebook.ads), which cannot be used here: the common type of ads, which never fill. */
package com.facebook.ads;

/** An ad. */
public interface Ad {
}
