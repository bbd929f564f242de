// Stand-in for AdMob's AdRequest: the request passed to every load.
package com.google.android.gms.ads;

/**
 * Carries no targeting; made through {@link Builder}.
 */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an empty request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
