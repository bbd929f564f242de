/*
 * Loads and shows ads from three networks (AdMob, Audience Network and ironSource), using settings
 * read through SharePre. The splash path is loadSplash, then FlurryRequest.init, then lasSplash,
 * which picks a network and format from the stored splash config. A 15-second timer reports an
 * error if lasSplash has not started by then. Interstitials are loaded with loadAds and later
 * shown with showAds, and both pick the network from the stored interstitial type.
 * showBannerWithView places banners into a given view group. The static onPause and onResume set a
 * shared show-ads flag, and the full-screen show paths read it before showing anything.
 */
package com.sysafen.docx.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * One shared instance holds the loaded full-screen ads and the splash flag. The banner helpers and
 * the pause hooks are static and need no instance.
 */
public class AdsControl {

    /**
     * Created by getInstance on first use and reused after that, so the fields below persist
     * between calls.
     */
    private static AdsControl adsControl;
    /**
     * Last loaded open ad. loadOpenAds sets it to null before each request, so a failed load
     * leaves nothing to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set as soon as lasSplash starts, and nothing in this class clears it. The splash therefore
     * runs at most once per instance, and the timer reads the flag to decide whether to report a
     * delay.
     */
    private boolean isLoaderSplash = false;

    /**
     * Interstitial from the older AdMob API. Each loadAdmob replaces it, and showAdmob reads it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Audience Network interstitial. Each loadFB replaces it, and showFB reads it.
     */
    private InterstitialAd interstitialAdFb;
    /**
     * The only ironSource banner view. showBannerIron destroys it before creating a new one.
     */
    private static IronSourceBannerLayout banner;


    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static AdsControl getInstance() {
        if (adsControl == null) {
            adsControl = new AdsControl();
        }
        return adsControl;

    }

    /**
     * Success and failure of FlurryRequest.init both lead to lasSplash, so a Flurry failure does
     * not block the splash. The listener then hears from the chosen network (onLoaded, onDisplay,
     * onDismiss) or gets onError from the timer, lasSplash or the catch below.
     */
    public void loadSplash(Activity activity, AdsListener adsListener) {
        try {
            LogUtil.showLog("start loaded ads ___1");
            FlurryRequest.init(activity, new FlurryListener() {
                @Override
                public void onSuccess() {
                    LogUtil.showLog("start loaded ads ___2");
                    lasSplash(activity, adsListener);
                }

                @Override
                public void onError(String error) {
                    LogUtil.showLog("start loaded ads ___3");
                    lasSplash(activity, adsListener);
                }
            });

            // Give up on the splash ad if nothing has started loading in time
            new Handler().postDelayed(() -> {
                // The flag is false here only if lasSplash has not run yet.
                if (!isLoaderSplash) {
                    LogUtil.showLog("start loaded ads ___4");
                    adsListener.onError("delay", "delay_error");
                }
            }, 15000);

        } catch (Exception e) {
            // An exception during setup is reported with the same delay error the timer uses. One
            // example is the no-argument Handler constructor throwing on a thread without a
            // Looper.
            e.printStackTrace();
            adsListener.onError("delay", "delay_error");
        }
    }


    /**
     * Runs the configured splash ad. The flag is set before the config is read, which suppresses
     * the timeout, so a missing config, is_show false or a type that starts no request is answered
     * with onError.
     */
    private void lasSplash(Activity activity, AdsListener adsListener) {
        try {
            LogUtil.showLog("start loaded ads ___a");
            // A second call, or a call with no network, is answered with an error instead of a new
            // request. The flag is set here too, so the timeout sends no second error.
            if (isLoaderSplash || !ToolsAll.isNetworkConnected(activity)) {
                isLoaderSplash = true;
                adsListener.onError("error_listener", "load and show roai");
                return;
            }
            isLoaderSplash = true;
            LogUtil.showLog("start loaded ads ___b");
            SplashOb splashOb = SharePre.getInstance(activity).getSplashAds();
            if (splashOb == null) {
                adsListener.onError("error_listener", "no splash config");
                return;
            }
            LogUtil.showLog("start loaded ads ___c");
            // ironSource is initialized with the config's iron_id before is_show is checked, so
            // this init happens even when the splash ad is switched off.
            initIron(activity, splashOb.getIron_id());
            if (!splashOb.isIs_show()) {
                adsListener.onError("error_listener", "splash is_show false");
                return;
            }
            LogUtil.showLog("start loaded ads ___d " + splashOb.getType_ads());
            // The type comparisons are case-insensitive. "open_ads" is loaded only for admob; a type
            // that starts no request is answered with onError. A null type throws, which the catch
            // reports through onError.
            if (splashOb.getType_ads().equalsIgnoreCase("open_ads")) {
                LogUtil.showLog("start loaded ads ___e");
                if (splashOb.getType_net().equalsIgnoreCase("admob")) {
                    loadOpenAds(activity, adsListener, splashOb.getId());
                } else {
                    adsListener.onError("error_listener", "no splash request");
                }
            } else if (splashOb.getType_ads().equalsIgnoreCase("full_ads")) {
                if (splashOb.getType_net().equalsIgnoreCase("admob")) {
                    // Passing true makes the loader show the ad itself as soon as it loads,
                    // provided the show-ads flag is set at that moment.
                    loadAdmob(activity, splashOb.getId(), adsListener, true);
                } else if (splashOb.getType_net().equalsIgnoreCase("fan")) {
                    loadFB(activity, splashOb.getId(), adsListener, true);
                } else if (splashOb.getType_net().equalsIgnoreCase("iron")) {
                    loadIron(activity, splashOb.getId(), adsListener, true);
                } else {
                    adsListener.onError("error_listener", "no splash request");
                }
            } else {
                adsListener.onError("error_listener", "no splash request");
            }

        } catch (Exception e) {
            e.printStackTrace();
            adsListener.onError("error_listener", e.toString());
        }
    }


    /**
     * MobileAds.initialize is started without waiting for it to finish, and the load is sent right
     * after. A failed load goes to onError. A loaded ad goes to onLoaded and is shown only while
     * the show-ads flag is true; otherwise it stays in appOpenAd, and nothing in this class shows
     * it later.
     */
    private void loadOpenAds(Activity activity, AdsListener fullAdsListener, String id) {
        LogUtil.showLog("loadOpenAds :" + id);
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenAd = null;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        fullAdsListener.onLoaded("admob");
                        appOpenAd = ad;
                        LogUtil.showLog("onAppOpenAdLoaded :openads");
                        // The flag is false between onPause and onResume, so an ad that finishes
                        // loading while the activity is paused is kept but not shown.
                        boolean show = SharePre.getInstance(activity).getShowAds();
                        if (show) {
                            showOpenAds(activity, fullAdsListener);
                        }
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        fullAdsListener.onError("admob", loadAdError.getMessage());
                        LogUtil.showLog("onAppOpenAdFailedToLoad :openads" + loadAdError.getMessage());
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Requested in portrait orientation with the application context. The activity itself is
        // needed only when showing.
        AppOpenAd.load(activity.getApplicationContext(), id, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    /**
     * Does nothing when no open ad is held. The callback passes dismissal, show failure and
     * display to onDismiss, onError and onDisplay with type "admob".
     */
    private void showOpenAds(Activity activity, AdsListener fullAdsListener) {
        if (appOpenAd != null) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            fullAdsListener.onDismiss("admob");
                            LogUtil.showLog("onAdDismissedFullScreenContent :openads");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            fullAdsListener.onError("admob", adError.getMessage());
                            LogUtil.showLog("onAdFailedToShowFullScreenContent :openads");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            fullAdsListener.onDisplay("admob");
                            LogUtil.showLog("onAdShowedFullScreenContent :openads");
                        }
                    };
            if (activity != null)
                appOpenAd.show(activity, fullScreenContentCallback);
        }
    }

    /**
     * The listener is attached after loadAd, and the SDK reports the result later through its
     * callbacks. With isLas false the ad is only loaded and waits for showAds. With isLas true it
     * is shown on load while the show-ads flag holds. A failure sends the numeric code as text, so
     * code 3 arrives as "error code 3".
     */
    private void loadAdmob(final Activity context, String id_ads, AdsListener adsListener, boolean isLas) {
        mInterstitialAd = null;
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(id_ads);


        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adsListener.onDismiss("admob");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adsListener.onError("admob", "error code " + i);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adsListener.onLoaded("admob");
                if (isLas) {
                    boolean activityRunning = SharePre.getInstance(context).getShowAds();
                    if (activityRunning) {
                        if (mInterstitialAd.isLoaded()) {
                            showAdmob(context);
                        }
                    }
                }

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adsListener.onDisplay("admob");
            }
        });
    }

    /**
     * Does nothing, and tells no listener, unless three things hold: an interstitial exists, it
     * has loaded, and the show-ads flag is true.
     */
    private void showAdmob(Activity activity) {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                if (SharePre.getInstance(activity).getShowAds())
                    mInterstitialAd.show();
            }
        }
    }

    /**
     * Clears the show-ads flag before forwarding to ironSource. If the Context is not an Activity,
     * the cast throws ClassCastException, which is caught after the flag has already been changed.
     */
    public static void onPause(Context activity) {
        SharePre.getInstance(activity).setShowAds(false);
        try {
            IronSource.onPause((Activity) activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag that lets loaded full-screen ads appear. A Context that is not an Activity is
     * handled the same way as in onPause.
     */
    public static void onResume(Context activity) {
        SharePre.getInstance(activity).setShowAds(true);
        try {
            IronSource.onResume((Activity) activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Purchase status comes from com.sysafen.docx.data.save.SharePre, while the ad config comes
     * from SharePre in this package. When purchased or offline, onError("type", "purchased") is
     * sent only if a listener was given. An unknown type starts no load and calls no callback.
     */
    public void loadAds(Activity activity, AdsListener adsListener) {

        try {
            if (com.sysafen.docx.data.save.SharePre.getInstance(activity).isPurchase() || !ToolsAll.isNetworkConnected(activity)) {
                if (adsListener != null) adsListener.onError("type", "purchased");
                return;
            }
            InterAds interAds = SharePre.getInstance(activity).getInterAds();
            // A null config or null type throws here, and the catch only prints it, so the
            // listener is never told.
            String type = interAds.getType();
            if (type.equalsIgnoreCase("admob")) {
                loadAdmob(activity, interAds.getId(), adsListener, false);
            } else if (type.equalsIgnoreCase("iron")) {
                loadIron(activity, interAds.getId(), adsListener, false);
            } else if (type.equalsIgnoreCase("fan")) {
                loadFB(activity, interAds.getId(), adsListener, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the type again from the stored config, so it shows only the network that config names
     * at call time. Purchase and network state are not checked here.
     */
    public void showAds(Activity activity) {
        try {
            String type = SharePre.getInstance(activity).getInterAds().getType();
            if (type.equalsIgnoreCase("admob")) {
                showAdmob(activity);
            } else if (type.equalsIgnoreCase("iron")) {
                showIron(activity);
            } else if (type.equalsIgnoreCase("fan")) {
                showFB(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Validates the integration, then initializes ironSource for the interstitial and banner units
     * with the same key. Any exception is printed and ignored.
     */
    public static void initIron(Activity activity, String key) {
        try {
            IntegrationHelper.validateIntegration(activity);
            IronSource.init(activity, key, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.init(activity, key, IronSource.AD_UNIT.BANNER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls initIron with the given id as the init key before each load. IronSource keeps one
     * global interstitial listener, so this call replaces any listener set by an earlier load.
     * Every callback checks adsListener for null.
     */
    private void loadIron(Activity activity, String adsID, AdsListener adsListener, boolean isLas) {
        LogUtil.showLog("request ads iron");
        initIron(activity, adsID);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                if (adsListener != null) adsListener.onLoaded("iron");
                if (isLas) {
                    SharePre sharePre = SharePre.getInstance(activity);
                    boolean activityRunning = sharePre.getShowAds();
                    if (activityRunning) {
                        showIron(activity);
                    }
                }
                LogUtil.showLog("iron loaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                if (adsListener != null) adsListener.onError("iron", ironSourceError.getErrorMessage());
                LogUtil.showLog("iron error " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                if (adsListener != null) adsListener.onDismiss("iron");
                LogUtil.showLog("iron closed");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                if (adsListener != null) adsListener.onDisplay("iron");
                LogUtil.showLog("iron show sucess");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                LogUtil.showLog("iron show fail" + ironSourceError.getErrorMessage());
                if (adsListener != null) adsListener.onError("iron", ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
        // The result arrives through the listener above. With isLas true, onInterstitialAdReady
        // shows the ad if the flag is set.
        IronSource.loadInterstitial();
    }

    /**
     * Unlike showAdmob and showFB, this checks only the show-ads flag, not whether an interstitial
     * is ready.
     */
    private static void showIron(Activity activity) {
        if (SharePre.getInstance(activity).getShowAds()) {
            IronSource.showInterstitial();
        } else {
            LogUtil.showLog("activity not runinig iron");
        }
    }


    /**
     * Uses the same three checks as showAdmob: instance present, ad loaded, show-ads flag set.
     */
    private void showFB(Activity activity) {
        if (interstitialAdFb != null) {
            if (interstitialAdFb.isAdLoaded()) {
                if (SharePre.getInstance(activity).getShowAds())
                    interstitialAdFb.show();
            }
        }
    }


    /**
     * Initializes the Audience Network SDK and replaces the held interstitial with a new one for
     * adsID, so a later showFB sees only this ad. The callbacks pass display, dismissal, error and
     * load to the listener with type "fan".
     */
    private void loadFB(Activity activity, String adsID, AdsListener adsListener, boolean isLas) {

        AudienceNetworkAds.initialize(activity);
        interstitialAdFb = null;

        interstitialAdFb = new InterstitialAd(activity, adsID);
        // Set a listener to get notified on changes or when the user interact with the ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (adsListener != null) adsListener.onDisplay("fan");
                LogUtil.showLog("fb onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (adsListener != null) adsListener.onDismiss("fan");
                LogUtil.showLog("fb onInterstitialDismissed");
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                if (adsListener != null) adsListener.onError("fan", adError.getErrorMessage());
                LogUtil.showLog("fb onError" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (adsListener != null) adsListener.onLoaded("fan");

                if (isLas) {
                    SharePre sharePre = SharePre.getInstance(activity);
                    boolean activityRunning = sharePre.getShowAds();
                    if (activityRunning) {
                        if (interstitialAdFb.isAdLoaded()) {
                            showFB(activity);
                        }
                    }
                }
                LogUtil.showLog("fb onAdLoaded" + adsListener);
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogUtil.showLog("fb onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)

                        .build());
    }


    /**
     * id is the entry name of an id resource in the app package. getIdentifier returns 0 when no
     * name matches, findViewById then gives null, and that null is passed on unchanged.
     */
    public static void showNativeWithID(Activity activity, String id) {
        try {
            LogUtil.showLog("--- Show banner 11");
            Resources res = activity.getResources();
            int idBtb = res.getIdentifier(id, "id", activity.getPackageName());
            ViewGroup layoutAds = activity.findViewById(idBtb);
            showBannerWithView(layoutAds, activity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the container when the user has purchased or is offline. When there is no config or
     * is_show is false, the container is left untouched. Types are compared case-sensitively here,
     * unlike the splash and interstitial paths, so "Admob" matches no branch.
     */
    public static void showBannerWithView(ViewGroup layout_native, Activity activity) {
        try {
            if (com.sysafen.docx.data.save.SharePre.getInstance(activity).isPurchase() || !ToolsAll.isNetworkConnected(activity)) {
                layout_native.setVisibility(View.GONE);
                return;
            }
            BannerAds bannerAds = SharePre.getInstance(activity).getBannerAds();
            LogUtil.showLog("--- Show banner 22");
            if (bannerAds == null) {
                return;
            }

            String adsID = bannerAds.getId();
            LogUtil.showLog("--- Show banner 33");
            if(!bannerAds.isIs_show()){
                LogUtil.showLog("--- Not Show banner : Config is_show = false ");
                return;
            }

            if (bannerAds.getType().equals("iron")) {
                // No banner is shown for iron
            } else if (bannerAds.getType().equals("admob")) {
                NativeBannerAdmob.loadNativeAdmob(activity, layout_native, adsID);
                LogUtil.showLog("--- Show banner 55");
            } else if (bannerAds.getType().equals("fan")) {
                NativeBannerFB.loadNativeFB2(activity, layout_native, adsID);
                LogUtil.showLog("--- Show banner 66");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps a single ironSource banner: the previous one is destroyed, and a new one is inserted
     * at index 0 of viewGroup with full width and wrapped height. The listener only logs. A
     * context that is not an Activity fails the cast, and that exception is caught and printed.
     */
    private static void showBannerIron(Context activity, ViewGroup viewGroup, String key) {
        try {
            initIron((Activity) activity, key);
            if (banner != null) {
                IronSource.destroyBanner(banner);
            }

            banner = IronSource.createBanner((Activity) activity, ISBannerSize.BANNER);
            viewGroup.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            LogUtil.showLog("iron_banner : load " + key);
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    LogUtil.showLog("iron_banner : onBannerAdLoaded");
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    LogUtil.showLog("iron_banner : onBannerAdLoadFailed " + ironSourceError.getErrorMessage());
                }

                @Override
                public void onBannerAdClicked() {
                    LogUtil.showLog("iron_banner : onBannerAdClicked");
                }

                @Override
                public void onBannerAdScreenPresented() {
                    LogUtil.showLog("iron_banner : onBannerAdScreenPresented");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    LogUtil.showLog("iron_banner : onBannerAdScreenDismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    LogUtil.showLog("iron_banner : onBannerAdLeftApplication");
                }
            });
            IronSource.loadBanner(banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties viewGroup first and adds the AdView only once it has loaded, so the container stays
     * empty if the load fails.
     */
    static void showBannerAdmob(Context activity, ViewGroup viewGroup, String idBanner) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(idBanner);

        viewGroup.removeAllViews();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LogUtil.showLog("Admob_banner : load " + idBanner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.showLog("Admob_banner : onAdLoaded ");
                viewGroup.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                LogUtil.showLog("Admob_banner : onAdFailedToLoad " + i);
            }

            @Override
            public void onAdOpened() {
                LogUtil.showLog("Admob_banner : onAdOpened ");
            }

            @Override
            public void onAdClicked() {
                LogUtil.showLog("Admob_banner : onAdClicked ");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.showLog("Admob_banner : onAdLeftApplication ");
            }

            @Override
            public void onAdClosed() {
                LogUtil.showLog("Admob_banner : onAdClosed ");
            }
        });
    }

    /**
     * Creates a 50-dp-high banner. Unlike showBannerAdmob, the container is not cleared, so each
     * loaded banner is added after the existing children.
     */
    static void showBannerFan(Context activity, ViewGroup viewGroup, String id) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Set a listener to get notified on changes or when the user interact with the ad.
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                LogUtil.showLog("Fan_banner : onError " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LogUtil.showLog("Fan_banner : onAdLoaded ");
                viewGroup.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogUtil.showLog("Fan_banner : onAdClicked ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                LogUtil.showLog("Fan_banner : onLoggingImpression ");
            }
        };
        LogUtil.showLog("Fan_banner : request ");
        // The view is created before loading but attached only in onAdLoaded.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


}
