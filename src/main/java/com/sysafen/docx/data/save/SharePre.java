package com.sysafen.docx.data.save;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings in the key-value store "data_share": purchase, sort order of the lists,
 * reader filter and night mode, and the rate prompt's state.
 */
public class SharePre {
    private static String TAG_SHARE = "data_share";
    private static SharePre sharePre;
    private SharedPreferences pref;

    public static SharePre getInstance(Context ctx) {
        if (sharePre == null) {
            sharePre = new SharePre(ctx);
        }
        return sharePre;
    }

    public SharePre(Context ctx) {
        pref = ctx.getApplicationContext().getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
    }

    public boolean isPurchase() {
        return pref.getBoolean("purchase", false);
    }

    public void setPurchase(boolean purchase) {
        pref.edit().putBoolean("purchase", purchase).apply();
    }

    /**
     * Sort order of the lists: 0 A-Z, 1 Z-A, 2 date, 3 size.
     */
    public int getFilterFile() {
        return pref.getInt("filter_file", 0);
    }

    public void setFilterFile(int filter) {
        pref.edit().putInt("filter_file", filter).apply();
    }

    /**
     * Reader colour filter 0-5, 0 being none.
     */
    public int getFilterReader() {
        return pref.getInt("filter_reader", 0);
    }

    public void setFilterReader(int filter) {
        pref.edit().putInt("filter_reader", filter).apply();
    }

    public boolean isNightMode() {
        return pref.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean nightMode) {
        pref.edit().putBoolean("night_mode", nightMode).apply();
    }

    /**
     * True once the user has rated, so the prompt never shows again.
     */
    public boolean isShowRate() {
        return pref.getBoolean("show_rate", false);
    }

    public void setShowRate(boolean showRate) {
        pref.edit().putBoolean("show_rate", showRate).apply();
    }

    public int getCountShowRate() {
        return pref.getInt("count_show_rate", 0);
    }

    public void setCountShowRate(int count) {
        pref.edit().putInt("count_show_rate", count).apply();
    }
}
