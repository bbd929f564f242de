// Stand-in for AdMob's LoadAdError: the reason an ad failed to load.
package com.google.android.gms.ads;

/**
 * An {@link AdError} given when a load fails.
 */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
