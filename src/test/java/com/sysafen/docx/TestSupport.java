package com.sysafen.docx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryConfig;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.ads.AdsListener;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.query.FileQuery;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.data.save.FileRoomDatabase;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.adapter.ListFileAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Shared by the Robolectric tests: puts the app's process-wide singletons and lists back to a fresh
 * start (Robolectric keeps static state from test to test), grants storage, and helps with files,
 * the Flurry stand-in's config and background work.
 */
public abstract class TestSupport {

    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(com.sysafen.docx.ads.SharePre.class, "sharePre", null);
        ReflectionHelpers.setStaticField(com.sysafen.docx.data.save.SharePre.class, "sharePre", null);
        ReflectionHelpers.setStaticField(AdsControl.class, "adsControl", null);
        ReflectionHelpers.setStaticField(FlurryConfig.class, "instance", null);
        Utils.arrayAllFile.clear();
        Utils.dataFileRF.clear();
        Utils.fileViewModel = null;
        MainActivity.isLoaded = false;
        ListFileAdapter.sFileObject = null;
        System.clearProperty("flurry.config");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Lets queued history writes finish, and opens the database here if no thread has yet: a thread
     * opening it while it closes deadlocks with the close (Room's close lock against the helper's).
     */
    @After
    public void closeDatabase() throws Exception {
        ExecutorService writer = ReflectionHelpers.getStaticField(FileViewModel.class, "writer");
        writer.submit(() -> { }).get(10, TimeUnit.SECONDS);
        FileRoomDatabase db = ReflectionHelpers.getStaticField(FileRoomDatabase.class, "instance");
        if (db != null) {
            db.getOpenHelper().getWritableDatabase();
            db.close();
            ReflectionHelpers.setStaticField(FileRoomDatabase.class, "instance", null);
        }
        System.clearProperty("flurry.config");
    }

    /** Writes a file of the given size into the emulated external storage. */
    protected static File storageFile(String name, int size, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(new String(new char[size]).replace('\0', 'x'));
        }
        file.setLastModified(lastModified);
        return file;
    }

    /** Points the Flurry stand-in at a config holding these values, base64-encoded as served. */
    protected static void flurryConfig(String splashJson, String interJson, String bannerJson) throws IOException {
        File file = File.createTempFile("flurry", ".properties");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("splash_ads=" + base64(splashJson) + "\n");
            writer.write("inter_ads=" + base64(interJson) + "\n");
            writer.write("banner_ads=" + base64(bannerJson) + "\n");
        }
        System.setProperty("flurry.config", file.getPath());
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Runs the main looper, letting background work (scans, Room, Rx) finish, until done. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Fills Utils.arrayAllFile the way the start screen does, through the app's scan. */
    protected static void scan() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new FileQuery(new QueryListener() {
            @Override
            public void onSucess(ArrayList<FileObject> allFile) {
                Utils.arrayAllFile.clear();
                Utils.arrayAllFile.addAll(allFile);
                done.set(true);
            }

            @Override
            public void onError(String mess) {
            }
        }).execute();
        idleUntil(done::get);
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist as the user sees them. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Takes the device off the network. */
    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** An ad listener that adds each answer to the list as "kind:network". */
    protected static AdsListener recording(List<String> answers) {
        return new AdsListener() {
            @Override
            public void onLoaded(String type) {
                answers.add("loaded:" + type);
            }

            @Override
            public void onDisplay(String type) {
                answers.add("display:" + type);
            }

            @Override
            public void onDismiss(String type) {
                answers.add("dismiss:" + type);
            }

            @Override
            public void onError(String type, String error) {
                answers.add("error:" + type);
            }
        };
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
