// Stand-in for Audience Network's InterstitialAd: a full-screen ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A load with a non-empty placement id reports loaded, otherwise an error, on the main looper to
 * the listener in the load config. show reports displayed, then dismissed, and uses the ad up.
 */
public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.adListener;
        final boolean ok = !TextUtils.isEmpty(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoaded = ok;
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError("no placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        adLoaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    /** Builds the {@link InterstitialLoadAdConfig}. */
    public static class InterstitialLoadConfigBuilder {

        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }

    /** What an interstitial load reports to. */
    public static class InterstitialLoadAdConfig {

        private InterstitialAdListener adListener;
    }
}
