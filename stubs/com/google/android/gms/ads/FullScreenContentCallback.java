// Stand-in for AdMob's FullScreenContentCallback: callbacks of a shown app-open ad.
package com.google.android.gms.ads;

/**
 * All callbacks do nothing unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
