/*
 * Drives the app from SplashActivity into MainActivity on Robolectric, once per ad network, and
 * checks the results on screen and in the listener answers. Each round first calls configure,
 * which clears the AdsControl and FlurryConfig singletons and the static MainActivity.isLoaded.
 * All three outlive an activity and would otherwise carry over the previous round's network.
 * startApp then waits for the splash to start the next screen. Billing is the library's own in the
 * unpaid test and is replaced by the PaidBilling shadow in the paid one.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.flurry.android.FlurryConfig;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.ads.AdsListener;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.activity.ListFileActivity;
import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.activity.OfficeViewActivity;
import com.sysafen.docx.ui.activity.PurchaseActivity;
import com.sysafen.docx.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Banner cards and interstitials through each ad network's stand-in, no ads when
 * purchased or offline, and the remove-ads purchase, unpaid and (by a shadow) paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchaseTest extends TestSupport {

    /**
     * Passed as the splash entry of every configuration. Its is_show is false, unlike the
     * interstitial and banner entries that configure builds.
     */
    private static final String NO_SPLASH_AD =
            "{\"type_ads\":\"full_ads\",\"type_net\":\"admob\",\"id\":\"splash-1\",\"is_show\":false}";
    private static final String[] NETWORKS = {"admob", "fan", "iron"};

    @Test
    public void bannerCardHoldsTheConfiguredNetworksAd() throws Exception {
        // Indexed like NETWORKS: AdMob's AdView for admob, Audience Network's AdView for fan, and
        // null for iron, whose card must be visible yet empty.
        Class<?>[] adViews = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class, null};
        for (int i = 0; i < NETWORKS.length; i++) {
            configure(NETWORKS[i]);
            MainActivity main = startApp();
            idle();
            CardView card = main.findViewById(R.id.card_view_native);
            assertEquals(NETWORKS[i], View.VISIBLE, card.getVisibility());
            if (adViews[i] == null) {
                assertEquals(NETWORKS[i], 0, card.getChildCount());
            } else {
                assertEquals(NETWORKS[i], 1, card.getChildCount());
                assertTrue(NETWORKS[i], adViews[i].isInstance(card.getChildAt(0)));
            }
        }
    }

    @Test
    public void interstitialShowsThenTappedFileOpens() throws Exception {
        File file = storageFile("notes.txt", 10, 1000);
        for (String network : NETWORKS) {
            configure(network);
            MainActivity main = startApp();
            // Waits for the interstitial first, because the file tap should then show the ad
            // instead of opening the file.
            idleUntil(() -> MainActivity.isLoaded);
            main.findViewById(R.id.lnl_home_fragment__all_files).performClick();
            ListFileActivity list = Robolectric.buildActivity(ListFileActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();

            row(list.findViewById(R.id.rcv_list_item)).performClick();
            // The tap starts nothing from the list; the ad is shown instead. After idling,
            // MainActivity's onDismiss opens the file, so the intent is recorded on main's shadow.
            assertNull(network, shadowOf(list).getNextStartedActivity());
            idle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(network, OfficeViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(network, file.getPath(), opened.getStringExtra("file_path"));
        }
    }

    /** A second ironSource show finds nothing loaded; the failure is answered with an error. */
    @Test
    public void failedIronShowAnswersAnError() throws Exception {
        configure("iron");
        MainActivity main = startApp();
        List<String> answers = new ArrayList<>();
        // A second load, apart from MainActivity's own, with a listener that records each answer
        // as "event:type".
        AdsControl.getInstance().loadAds(main, recording(answers));
        idleUntil(() -> !answers.isEmpty());
        AdsControl.getInstance().showAds(main);
        AdsControl.getInstance().showAds(main);
        idle();
        // The first show yields display and dismiss; only the second yields the error.
        assertEquals(Arrays.asList("loaded:iron", "display:iron", "dismiss:iron", "error:iron"), answers);
    }

    @Test
    public void purchasedOrOfflineHidesCardsAndRefusesAds() throws Exception {
        for (boolean purchased : new boolean[]{true, false}) {
            configure("admob");
            // Set in both rounds, so the offline round does not inherit the purchase saved by the
            // first round.
            SharePre.getInstance(RuntimeEnvironment.getApplication()).setPurchase(purchased);
            if (!purchased) {
                offline();
            }
            MainActivity main = startApp();
            idle();
            assertEquals(View.GONE, main.findViewById(R.id.card_view_native).getVisibility());
            assertFalse(MainActivity.isLoaded);
            String[] answer = new String[2];
            AdsControl.getInstance().loadAds(main, new AdsListener() {
                @Override
                public void onLoaded(String type) {
                }

                @Override
                public void onDisplay(String type) {
                }

                @Override
                public void onDismiss(String type) {
                }

                @Override
                public void onError(String type, String error) {
                    answer[0] = type;
                    answer[1] = error;
                }
            });
            // Asserted without idling, so the refusal must arrive synchronously. Both rounds
            // expect type "type" and error "purchased", the offline round included.
            assertArrayEquals(new String[]{"type", "purchased"}, answer);
        }
    }

    @Test
    public void unpaidPurchaseClosesTheScreenUnsaved() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.tv_activity_purchase__remove_ads).performClick();
        idle();
        // With the default BillingProcessor nothing is purchased, yet the screen still closes,
        // without saving and without restarting the app.
        assertTrue(purchase.isFinishing());
        assertFalse(SharePre.getInstance(purchase).isPurchase());
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    /**
     * instrumentedPackages lets Robolectric apply the PaidBilling shadow to a library class
     * outside Android.
     */
    @Test
    @Config(shadows = PaidBilling.class, instrumentedPackages = "com.anjlab")
    public void paidPurchaseIsSavedAndRestartsTheApp() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.tv_activity_purchase__remove_ads).performClick();
        idle();
        assertTrue(SharePre.getInstance(purchase).isPurchase());
        // A paid purchase saves the flag, then restarts the app from SplashActivity and closes
        // this screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(purchase.isFinishing());
    }

    /** Makes the billing stand-in paid: a purchase succeeds and the product is owned. */
    @Implements(BillingProcessor.class)
    public static class PaidBilling {
        private BillingProcessor.IBillingHandler handler;

        /**
         * Keeps the handler the activity passes in, so the other methods can answer through it.
         */
        @Implementation
        protected void __constructor__(Context context, String licenseKey, BillingProcessor.IBillingHandler handler) {
            this.handler = handler;
        }

        @Implementation
        protected void initialize() {
            handler.onBillingInitialized();
        }

        @Implementation
        protected boolean purchase(Activity activity, String productId) {
            // Reports the purchase of "remove_ads" synchronously, before returning, whatever
            // productId was asked for.
            handler.onProductPurchased("remove_ads", new TransactionDetails());
            return true;
        }

        @Implementation
        protected boolean isPurchased(String productId) {
            // Every product counts as owned.
            return true;
        }
    }

    /** A fresh ad state whose config names this network for interstitials and banners. */
    private static void configure(String network) throws Exception {
        // Cleared by reflection, so the next use builds fresh instances that read this round's
        // config.
        ReflectionHelpers.setStaticField(AdsControl.class, "adsControl", null);
        ReflectionHelpers.setStaticField(FlurryConfig.class, "instance", null);
        MainActivity.isLoaded = false;
        // Splash, interstitial and banner entries, in that order; the interstitial and banner
        // entries name the same network.
        flurryConfig(NO_SPLASH_AD, "{\"type\":\"" + network + "\",\"id\":\"inter-1\",\"is_show\":true}",
                "{\"type\":\"" + network + "\",\"id\":\"banner-1\",\"is_show\":true}");
    }

    private static MainActivity startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polls until the splash starts its next screen. The one-element array lets the lambda
        // hand the intent out.
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private static View row(RecyclerView list) {
        // Lays the list out first, because before that findViewHolderForAdapterPosition returns
        // null.
        layOut(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
