// Stand-in for Flurry's FlurryConfigListener: callbacks of remote config.
package com.flurry.android;

/**
 * Told the results of {@link FlurryConfig#fetchConfig} and {@link FlurryConfig#activateConfig}.
 */
public interface FlurryConfigListener {

    void onFetchSuccess();

    void onFetchError(boolean isRetrying);

    void onActivateComplete(boolean isCache);
}
