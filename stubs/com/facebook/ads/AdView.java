// Stand-in for Audience Network's AdView: a banner.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * A plain blank view. A load with a non-empty placement id reports loaded, otherwise an error, on
 * the main looper to the listener in the load config.
 */
public class AdView extends View implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.adListener;
        final boolean ok = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError("no placement id"));
                }
            }
        });
    }

    /** Builds the {@link AdViewLoadConfig}. */
    public static class AdViewLoadConfigBuilder {

        private final AdViewLoadConfig config = new AdViewLoadConfig();

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return config;
        }
    }

    /** What a banner load reports to. */
    public static class AdViewLoadConfig {

        private AdListener adListener;
    }
}
