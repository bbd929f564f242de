/*
 * Application subclass whose onCreate does nothing beyond the platform default.
 */
package com.sysafen.docx.ui;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
