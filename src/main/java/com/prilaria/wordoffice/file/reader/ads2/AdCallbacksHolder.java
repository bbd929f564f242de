/*
 * Caches one process-wide lifecycle callbacks object, built lazily from a context and a list of
 * strings.
 */
package com.prilaria.wordoffice.file.reader.ads2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class AdCallbacksHolder {
    public static Application.ActivityLifecycleCallbacks callbacks;

    public static Application.ActivityLifecycleCallbacks getOrCreateCallbacks(Context context, ArrayList<String> arrayList) {
        // Later calls get the cached object back, so the context and list they pass are ignored.
        if (AdCallbacksHolder.callbacks != null) return AdCallbacksHolder.callbacks;
        AdCallbacksHolder.callbacks = new ActivityCallbacks(arrayList, context);
        return AdCallbacksHolder.callbacks;
    }
}
