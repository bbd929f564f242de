// Stand-in for ironSource's IronSourceError: the reason an ad failed.
package com.ironsource.mediationsdk.logger;

/**
 * Holds the failure message.
 */
public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
