// Stand-in for Audience Network's AdError: the reason an ad failed.
package com.facebook.ads;

/**
 * Holds the failure message.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
