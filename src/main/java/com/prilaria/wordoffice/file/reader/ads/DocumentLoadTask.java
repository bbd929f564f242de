/*
 * Runs JsonLoader.parseConfig in the background for one source string, caches the result on the
 * loader, and then posts a ResultNotifier to the main looper so the callback receives the parsed
 * DocumentState.
 */
package com.prilaria.wordoffice.file.reader.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.prilaria.wordoffice.file.reader.adloader.DebugLog;

class DocumentLoadTask extends AsyncTask<String, Void, DocumentState> {
    final JsonLoader loader;
    private AdCallback listener;
    private Context context;

    /**
     * Gives code elsewhere in the package access to the private callback field.
     */
    static AdCallback getListener(DocumentLoadTask documentLoadTask) {
        return documentLoadTask.listener;
    }

    private DocumentLoadTask(JsonLoader jsonLoader, AdCallback adCallback, Context context) {
        this.loader = jsonLoader;
        this.listener = adCallback;
        this.context = context;
    }

    /**
     * The LoadTaskAccess argument is not used; it only selects this constructor.
     */
    DocumentLoadTask(JsonLoader jsonLoader, AdCallback adCallback, Context context, LoadTaskAccess access) {
        this(jsonLoader, adCallback, context);
    }

    @Override
    protected DocumentState doInBackground(String... strArr) {
        // Only the first argument is used, so calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return JsonLoader.parseConfig(this.loader, strArr[0], this.context);
    }

    @Override
    protected void onPostExecute(DocumentState appSettings) {
        int counter = DocumentState.counter;
        // The cache is set before the notifier is posted, so code run by the notifier finds the
        // new value on the loader.
        this.loader.cachedConfig = appSettings;
        new Handler(Looper.getMainLooper()).post(new ResultNotifier(this, appSettings));
        super.onPostExecute(appSettings);
        // The shared counter goes up, for example from 0 to 1, only when DebugLog.flag is nonzero.
        // ActionReceiver reads this counter when deciding whether to return early.
        if (DebugLog.flag != 0) {
            counter++;
            DocumentState.counter = counter;
        }
    }
}
