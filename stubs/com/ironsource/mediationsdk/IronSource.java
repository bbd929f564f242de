// Stand-in for ironSource's IronSource: the SDK entry point for interstitials and banners.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * The key of the last init stands for the unit id: loads succeed when it is non-empty, else fail.
 * Every answer is posted on the main looper.
 */
public class IronSource {

    /** The kinds of ad a key is registered for. */
    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String key, AD_UNIT adUnit) {
        appKey = key;
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public static void onPause(Activity activity) {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public static void onResume(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final boolean ok = !TextUtils.isEmpty(appKey);
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = ok;
                if (interstitialListener == null) {
                    return;
                }
                if (ok) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("no app key"));
                }
            }
        });
    }

    /** Shows the loaded interstitial once; with none loaded the show fails. */
    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (!ready) {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial loaded"));
                    return;
                }
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
            }
        });
        if (ready) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
                }
            });
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Takes the banner off the screen. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        final boolean ok = !TextUtils.isEmpty(appKey);
        post(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.bannerListener;
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onBannerAdLoaded();
                } else {
                    listener.onBannerAdLoadFailed(new IronSourceError("no app key"));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
