// Stand-in for Audience Network's InterstitialAdListener: callbacks of an interstitial.
package com.facebook.ads;

/**
 * Adds the display and dismiss callbacks to {@link AdListener}.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
