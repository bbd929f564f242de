// Stand-in for AdMob's AdError: the reason an ad failed.
package com.google.android.gms.ads;

/**
 * Holds the failure message.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
