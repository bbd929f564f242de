/*
 * Loads the remote ad config through FlurryConfig and copies its splash, interstitial and banner
 * strings into SharePre before telling the caller. The listener is registered before fetchConfig
 * is called, and a fetched config reaches SharePre only after activateConfig completes. A key
 * missing from the config is stored as "".
 */
package com.sysafen.docx.ads;

import android.app.Activity;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

/**
 * Fetches the remote ad config and stores its splash, interstitial and banner values, still
 * base64-encoded, in SharePre.
 */
public class FlurryRequest {

    public static void init(Activity activity, FlurryListener flurryListener) {
        FlurryConfig flurryConfig = FlurryConfig.getInstance();
        flurryConfig.registerListener(new FlurryConfigListener() {
            @Override
            public void onFetchSuccess() {
                flurryConfig.activateConfig();
            }

            @Override
            public void onFetchError(boolean isRetrying) {
                // Reported on every fetch error, whether or not isRetrying is set.
                flurryListener.onError("fetch error");
            }

            @Override
            public void onActivateComplete(boolean isCache) {
                SharePre sharePre = SharePre.getInstance(activity);
                sharePre.setDataSplashAds(flurryConfig.getString("splash_ads", ""));
                sharePre.setDataInterAds(flurryConfig.getString("inter_ads", ""));
                sharePre.setDataBannerAds(flurryConfig.getString("banner_ads", ""));
                flurryListener.onSuccess();
            }
        });
        flurryConfig.fetchConfig();
    }
}
