// Stand-in for the office-document renderer's IOffice (not served here): it checks that the file
// can be read, shows a plain placeholder view with the file's name, and reports the result
// through openFileFinish()/completeLayout() or error(code).
package com.wxiwei.office;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

/**
 * The host subclasses it, opens a file with openFile and adds getView() in openFileFinish().
 */
public abstract class IOffice {
    private static final String TAG = "IOffice";
    /** Code passed to error(int) when the file cannot be read. */
    private static final int ERROR_CANNOT_READ = 1;

    private DocView view;

    public abstract Activity getActivity();

    public abstract String getAppName();

    public abstract File getTemporaryDirectory();

    public abstract void openFileFinish();

    /**
     * Reads nothing into memory: a readable file gets a placeholder view, answered on the main
     * looper (openFileFinish, then completeLayout); an unreadable one gets error(1).
     */
    public void openFile(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile() || !file.canRead()) {
            error(ERROR_CANNOT_READ);
            return;
        }
        view = new DocView(getActivity());
        view.setText(file.getName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openFileFinish();
                completeLayout();
            }
        });
    }

    /** The document view; null until openFile has accepted a file. */
    public DocView getView() {
        return view;
    }

    public void completeLayout() {
        Log.d(TAG, "completeLayout");
    }

    /** No page change is ever under way in the placeholder. */
    public boolean isChangePage() {
        return false;
    }

    public void error(int errorCode) {
        Log.e(TAG, "error " + errorCode);
    }

    /**
     * The placeholder document: the file's name, black on white; setZoom scales it.
     */
    public static class DocView extends TextView {
        public DocView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.BLACK);
            setGravity(Gravity.CENTER);
            setPadding(40, 40, 40, 40);
        }

        public void setZoom(float zoom, boolean repaint) {
            setScaleX(zoom);
            setScaleY(zoom);
        }
    }
}
