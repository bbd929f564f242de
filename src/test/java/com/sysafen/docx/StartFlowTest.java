/*
 * Runs SplashActivity and AdsControl under Robolectric with an ad config written through
 * flurryConfig. A working admob splash ad must end through its close, and a missing, hidden or
 * unrequestable ad must still lead to MainActivity. Offline, the splash ad must still lead to
 * MainActivity and must report exactly one error. Storage denial must close the splash, or send
 * the user to the app's settings page when no rationale is due. awaitStart runs the main looper
 * until the splash starts its next activity.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.flurry.android.FlurryConfig;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.activity.SplashActivity;
import com.sysafen.docx.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The splash screen asks for storage, scans, fetches the ad config, runs the splash ad and
 * opens MainActivity; denied permission closes it or sends the user to the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends TestSupport {

    /**
     * A full-screen admob splash ad that is shown; the inter and banner configs are given as empty
     * JSON.
     */
    private static final String ADMOB_SPLASH =
            "{\"type_ads\":\"full_ads\",\"type_net\":\"admob\",\"id\":\"splash-1\",\"is_show\":true}";
    /**
     * Both storage permissions are requested and denied together.
     */
    private static final String[] STORAGE =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void splashAdRunsThenMainOpens() throws Exception {
        flurryConfig(ADMOB_SPLASH, "{}", "{}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The ad side ended through the ad's close, not through an error.
        assertTrue((Boolean) ReflectionHelpers.getField(splash, "isLoadedFlurry"));
    }

    /** lasSplash answers an error with no config, is_show false, or a type that starts no request. */
    @Test
    public void splashWithoutUsableAdStillOpensMain() throws Exception {
        String[] splashConfigs = {null,
                "{\"type_ads\":\"full_ads\",\"type_net\":\"admob\",\"id\":\"splash-1\",\"is_show\":false}",
                "{\"type_ads\":\"open_ads\",\"type_net\":\"fan\",\"id\":\"splash-1\",\"is_show\":true}"};
        for (String splashJson : splashConfigs) {
            // @Before runs once per test, not once per config, so the ad singletons are reset by
            // hand for each pass.
            ReflectionHelpers.setStaticField(AdsControl.class, "adsControl", null);
            ReflectionHelpers.setStaticField(FlurryConfig.class, "instance", null);
            // The null case comes first because flurry.config is cleared only before the test; a
            // later null pass would still read the previous pass's file.
            if (splashJson != null) {
                flurryConfig(splashJson, "{}", "{}");
            }
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The config string is the failure message, so a failing pass names its config.
            assertEquals(splashJson, MainActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
            assertTrue(splashJson, splash.isFinishing());
        }
    }

    @Test
    public void offlineStillOpensMain() throws Exception {
        flurryConfig(ADMOB_SPLASH, "{}", "{}");
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStart(splash)).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frl_main__container) instanceof HomeFragment);
        // Offline, the ad side ends through an error, so isLoadedFlurry stays false while
        // MainActivity still opens on HomeFragment.
        assertFalse((Boolean) ReflectionHelpers.getField(splash, "isLoadedFlurry"));
    }

    /** Offline, the splash ad answers with one error, and its 15 s timeout adds no second one. */
    @Test
    public void offlineSplashAdAnswersOnce() throws Exception {
        flurryConfig(ADMOB_SPLASH, "{}", "{}");
        offline();
        List<String> answers = new ArrayList<>();
        // The splash ad is loaded directly on a plain Activity, so only AdsControl's own answers
        // reach the list.
        AdsControl.getInstance().loadSplash(Robolectric.buildActivity(Activity.class).setup().get(), recording(answers));
        idleUntil(() -> !answers.isEmpty());
        // Advancing the looper clock 16 s passes the 15 s timeout, so any second answer it posted
        // would now be in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // Exactly one answer, an error of type "error_listener".
        assertEquals(Arrays.asList("error:error_listener"), answers);
    }

    @Test
    public void deniedForGoodOpensSettingsAndClosesWithoutPermission() {
        // Rationale flags stay false by default, so this denial takes the never-ask-again branch
        // that opens settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        deny(splash);
        ShadowActivity.IntentForResult settings = settingsRequest(splash);
        assertNotNull(settings);
        // Settings must open on this app's own details page, with the code the splash checks when
        // it returns.
        assertEquals(Uri.fromParts("package", BuildConfig.APPLICATION_ID, null), settings.intent.getData());
        assertEquals(SplashActivity.CODE_SETTING_PERMISSION, settings.requestCode);
        assertFalse(splash.isFinishing());

        // Returning from settings with the permission still denied closes the splash.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedWithRationaleClosesSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a rationale due for both permissions, a denial closes the splash and asks for no
        // settings page.
        for (String permission : STORAGE) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        deny(splash);
        assertTrue(splash.isFinishing());
        assertNull(settingsRequest(splash));
    }

    /** Answers the splash's own permission request with a denial, as the system would. */
    private static void deny(SplashActivity splash) {
        // Answers the last request the splash made, with one denial per requested permission.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The settings page the splash asked for, if any, among the activities it started for a result. */
    private static ShadowActivity.IntentForResult settingsRequest(SplashActivity splash) {
        ShadowActivity.IntentForResult started;
        // Drains every activity started for a result and returns the first settings-page intent,
        // or null when there is none.
        while ((started = shadowOf(splash).getNextStartedActivityForResult()) != null) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    private static Intent awaitStart(Activity activity) throws InterruptedException {
        // A one-element array lets the condition lambda store the intent it found, since a lambda
        // cannot assign a local.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
