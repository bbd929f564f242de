// Stand-in for Audience Network's AdListener: callbacks of an ad.
package com.facebook.ads;

/**
 * Told the result of a load and what the user does with the ad.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
