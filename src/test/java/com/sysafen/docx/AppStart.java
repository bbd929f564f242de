package com.sysafen.docx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app on Robolectric, its host here (not part of the normal test run): copies the
 * documents of the folder named by -Ddocs into the emulated external storage, grants storage,
 * starts SplashActivity, runs the main looper until MainActivity shows, and prints Home's counts.
 * The Flurry stand-in reads its remote config from -Dflurry.config, if given.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        for (File file : new File(System.getProperty("docs", ".")).listFiles(File::isFile)) {
            Files.copy(file.toPath(), new File(storage, file.getName()).toPath());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + main.getString(R.string.app_name) + ": Home");
        for (int id : new int[]{R.id.tv_home_fragment__all_files, R.id.tv_home_fragment__docx_files,
                R.id.tv_home_fragment__pdf_files, R.id.tv_home_fragment__xls_files,
                R.id.tv_home_fragment__ppt_files, R.id.tv_home_fragment__txt_files}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
    }
}
