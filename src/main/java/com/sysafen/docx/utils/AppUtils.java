/*
 * Static helpers for screens: opening the store page to rate the app, deciding from a counter kept
 * in SharePre when to offer the rating prompt, sharing or describing a FileObject's file, and
 * formatting sizes and dates. The rating check both reads and rewrites the stored counter, so each
 * call moves it forward.
 */
package com.sysafen.docx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.dialog.InformationFileDialog;

import java.io.File;
import java.util.Date;

public class AppUtils {

    public static final int A_Z = 0;
    public static final int Z_A = 1;
    public static final int DATE = 2;
    public static final int SIZE = 3;

    /**
     * Tries the market: scheme first; if no installed app handles it, opens the https store page
     * instead.
     */
    public static void openRate(Context context) {
        try {
            context.startActivity(rateIntentForUrl("market://details", context));
        } catch (ActivityNotFoundException e) {
            context.startActivity(rateIntentForUrl("https://play.google.com/store/apps/details", context));
        }
    }

    private static Intent rateIntentForUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, context.getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);
        return intent;
    }

    public static boolean isShowRate(Context context) {
        // Never prompts while the stored flag is set.
        if (SharePre.getInstance(context).isShowRate()) {
            return false;
        }
        int count = SharePre.getInstance(context).getCountShowRate();
        // Returns true on counts 0, 3, 6 and so on, which is every third call; the stored count
        // always advances by one, except that 300 wraps to 1 instead of 301.
        if (count % 3 == 0) {
            if (count+1 > 300) {
                count = 1;
            } else {
                count++;
            }
            SharePre.getInstance(context).setCountShowRate(count);
            return true;
        } else {
            SharePre.getInstance(context).setCountShowRate(count + 1);
        }
        return false;
    }

    public static void shareFile(Activity context, FileObject fileObject) {
        try {
            File f1 = new File(fileObject.getPath());
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("file/*");
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f1);
            } catch (Exception e) {
                uri = Uri.fromFile(f1);
            }
            share.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(share, "Share Document!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInformation(Activity context, FileObject fileObject) {
        try {
            File file = new File(fileObject.getPath());
            InformationFileDialog informationFileDialog = new InformationFileDialog(context, file);
            informationFileDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses integer division, so values truncate: 1536 gives 1 KB, 1048576 gives 1 MB, and 1023
     * gives 1023 B.
     */
    public static String getSizeFile(long size) {
        if (size >= 1024L) {
            int size1 = (int) (size/1024L);
            if (size1 >= 1024) {
                return size/1024L/1024L + " MB";
            }
            return size/1024L + " KB";
        }
        return size+ " B";
    }

    public static String getDateFile(File file) {
        try {
            // A missing file reports lastModified 0, which gives the epoch date; the literal
            // "null" string is returned only if this throws.
            Date lastModDate = new Date(file.lastModified());
            return lastModDate.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

}
