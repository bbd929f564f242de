/*
 * Holds the five values of one ad entry, all set together by the constructor and each replaceable
 * later through its own setter.
 */
package com.prilaria.wordoffice.file.reader.ads2;

public class AdInfo {
    private String adUrl;
    private String adLabel;
    private String adName;
    private int adType;
    private String adCode;

    /**
     * Arguments come in the order code, name, type, url, label, which differs from the field
     * order; swapping two of the four strings still compiles.
     */
    public AdInfo(String adCode, String adName, int adType, String adUrl, String adLabel) {
        this.adCode = adCode;
        this.adName = adName;
        this.adType = adType;
        this.adUrl = adUrl;
        this.adLabel = adLabel;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return this.adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdUrl() {
        return this.adUrl;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public String getAdLabel() {
        return this.adLabel;
    }
}
