/*
 * Stores ad settings in one private SharedPreferences file and turns them back into BannerAds,
 * InterAds and SplashOb objects. Each set method writes its string as given, and the matching get
 * method passes the stored text through Security.decodeBase64 on the way out, so setters are
 * handed the encoded form. The object getters read that decoded text as a JSON object and copy
 * only the keys that are present. Every read and write goes through the static context shared by
 * all instances.
 */
package com.sysafen.docx.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePre {
    /**
     * Name of the preferences file that every getter and setter here opens in private mode.
     */
    private static String TAG_SHARE = "tag_share";
    private static SharePre sharePre;
    /**
     * Static, so it holds whichever context was passed to the most recent constructor call, and
     * every instance reads it.
     */
    private static Context context;

    /**
     * Builds the instance on the first call only; later calls return that same object and ignore
     * their ctx argument.
     */
    public static SharePre getInstance(Context ctx) {
        if (sharePre == null) {
            sharePre = new SharePre(ctx);
        }
        return sharePre;
    }

    /**
     * Public, so constructing directly also replaces the shared static context used by the
     * instance from getInstance.
     */
    public SharePre(Context ctx) {
        SharePre.context = ctx;
    }

    /**
     * Reads the raw "inter_ads" string and returns it decoded; the banner and splash data getters
     * work the same way on their own keys.
     */
    public String getDataInterAds() {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        String d = pref.getString("inter_ads", "");
        return Security.decodeBase64(d);
    }

    /**
     * Stores d unchanged and decodes it only for the log line. apply() writes to disk in the
     * background, but later reads in this process see the new value at once.
     */
    public void setDataInterAds(String d) {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("inter_ads", d);
        LogUtil.showLog("setDataInterAds : " + Security.decodeBase64(d));
        editor.apply();

    }

    public String getDataBannerAds() {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        String d = pref.getString("banner_ads", "");
        return Security.decodeBase64(d);
    }

    public void setDataBannerAds(String d) {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("banner_ads", d);
        LogUtil.showLog("setDataBannerAds : " + Security.decodeBase64(d));
        editor.apply();

    }

    /**
     * Gives false when "show_ads" has never been written.
     */
    public boolean getShowAds() {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        return pref.getBoolean("show_ads", false);
    }

    public void setShowAds(boolean _sa) {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("show_ads", _sa);
        LogUtil.showLog("setShowAdsInActivity : " + _sa);
        editor.apply();

    }

    /**
     * Parses the decoded banner data. The keys "id", "type" and "is_show" are copied only when
     * present, so absent ones leave the object's defaults. If the text is not a JSON object, or
     * "is_show" cannot be read as a boolean, the JSONException is printed and null is returned, so
     * callers must check for null.
     */
    public BannerAds getBannerAds() {

        String ds = getDataBannerAds();
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(ds);
            BannerAds ads = new BannerAds();
            if (jsonObject.has("id")) {
                String id = jsonObject.getString("id");
                ads.setId(id);
            }
            if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                ads.setType(type);
            }
            if (jsonObject.has("is_show")) {
                boolean isShow = jsonObject.getBoolean("is_show");
                ads.setIs_show(isShow);
            }

            return ads;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as getBannerAds, applied to the "inter_ads" data.
     */
    public InterAds getInterAds() {
        String ds = getDataInterAds();
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(ds);
            InterAds ads = new InterAds();
            if (jsonObject.has("id")) {
                String id = jsonObject.getString("id");
                ads.setId(id);
            }
            if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                ads.setType(type);
            }
            if (jsonObject.has("is_show")) {
                boolean isShow = jsonObject.getBoolean("is_show");
                ads.setIs_show(isShow);
            }
            return ads;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDataSplashAds() {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        String d = pref.getString("splash_ads", "");
        return Security.decodeBase64(d);
    }

    public void setDataSplashAds(String d) {
        SharedPreferences pref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("splash_ads", d);
        LogUtil.showLog("setDataSplashAds : " + Security.decodeBase64(d));
        editor.apply();

    }

    /**
     * Same pattern for splash data with the keys "type_ads", "type_net", "id", "is_show" and
     * "iron_id". The decoded text is logged first, and any JSON failure gives null.
     */
    public SplashOb getSplashAds() {
        String ds = getDataSplashAds();
        LogUtil.showLog("start loaded ads ___dt " + ds);
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(ds);
            SplashOb ads = new SplashOb();
            if (jsonObject.has("type_ads")) {
                String type = jsonObject.getString("type_ads");
                ads.setType_ads(type);
            }
            if (jsonObject.has("type_net")) {
                String type = jsonObject.getString("type_net");
                ads.setType_net(type);
            }
            if (jsonObject.has("id")) {
                String id = jsonObject.getString("id");
                ads.setId(id);
            }
            if (jsonObject.has("is_show")) {
                boolean isShow = jsonObject.getBoolean("is_show");
                ads.setIs_show(isShow);
            }
            if (jsonObject.has("iron_id")) {
                String iron_id = jsonObject.getString("iron_id");
                ads.setIron_id(iron_id);
            }
            return ads;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
