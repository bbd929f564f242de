// Stand-in for Flurry's FlurryConfig: remote config values.
package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Serves the values of the .properties file named by the system property "flurry.config": a fetch
 * reads the file, activate makes the fetched values current. Callbacks are posted on the main
 * looper.
 */
public class FlurryConfig {

    private static FlurryConfig instance;

    private final List<FlurryConfigListener> listeners = new ArrayList<>();
    private Properties fetched;
    private Properties active = new Properties();

    private FlurryConfig() {
    }

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    /** No property or an unreadable file reports onFetchError(false). */
    public void fetchConfig() {
        String path = System.getProperty("flurry.config");
        boolean ok = false;
        if (path != null) {
            Properties properties = new Properties();
            // The file is read at once on the calling thread, before any callback is posted;
            // Flurry's own fetchConfig gets the values from Flurry's servers instead.
            try (Reader reader = Files.newBufferedReader(Paths.get(path))) {
                properties.load(reader);
                fetched = properties;
                ok = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final boolean success = ok;
        post(new Runnable() {
            @Override
            public void run() {
                for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                    if (success) {
                        listener.onFetchSuccess();
                    } else {
                        listener.onFetchError(false);
                    }
                }
            }
        });
    }

    public void activateConfig() {
        if (fetched != null) {
            active = fetched;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                    listener.onActivateComplete(false);
                }
            }
        });
    }

    public String getString(String key, String defaultValue) {
        return active.getProperty(key, defaultValue);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
