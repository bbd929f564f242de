// Stand-in for Audience Network's Ad: the ad handed to listener callbacks.
package com.facebook.ads;

/**
 * Marks the ad objects (banner and interstitial).
 */
public interface Ad {
}
