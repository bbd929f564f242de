package com.sysafen.docx.ads;

import android.util.Log;

/**
 * Debug log of the ad flow.
 */
public class LogUtil {
    private static final String TAG = "AdsLog";

    public static void showLog(String msg) {
        Log.d(TAG, msg);
    }
}
