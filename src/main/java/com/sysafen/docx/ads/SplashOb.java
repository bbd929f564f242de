/*
 * Plain holder for splash ad settings, filled by SharePre.getSplashAds from JSON keys with the
 * same names as its fields. A field whose key was absent stays null, and is_show stays false
 * unless the stored data sets it.
 */
package com.sysafen.docx.ads;

public class SplashOb {
    private String type_ads;
    private String type_net;
    private String id;
    private boolean is_show;
    private String iron_id;

    public String getIron_id() {
        return iron_id;
    }

    public void setIron_id(String iron_id) {
        this.iron_id = iron_id;
    }

    public String getType_ads() {
        return type_ads;
    }

    public void setType_ads(String type_ads) {
        this.type_ads = type_ads;
    }

    public String getType_net() {
        return type_net;
    }

    public void setType_net(String type_net) {
        this.type_net = type_net;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
