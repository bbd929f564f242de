// Stand-in for AdMob's AdListener: callbacks of banners and interstitials.
package com.google.android.gms.ads;

/**
 * All callbacks do nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
