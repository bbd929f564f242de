/*
 * Shows debug toasts only while the static debug flag is true, which defaults to false until a
 * caller sets it.
 */
package com.sysafen.docx.utils;

import android.content.Context;
import android.widget.Toast;

public class LogUtils {
    public static boolean debug;
    private static String TAG = "ConsoleLog";


    public static void log(String msg) {
    }

    public static void toast(String msg, Context context) {
        if (debug) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
