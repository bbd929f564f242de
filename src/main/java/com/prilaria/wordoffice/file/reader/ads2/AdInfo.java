package com.prilaria.wordoffice.file.reader.ads2;

public class AdInfo {
    private String adUrl;
    private String adLabel;
    private String adName;
    private int adType;
    private String adCode;

    public AdInfo(String string, String string2, int n, String string3, String string4) {
        this.adCode = string;
        this.adName = string2;
        this.adType = n;
        this.adUrl = string3;
        this.adLabel = string4;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public void setAdType(int n) {
        this.adType = n;
    }

    public void setAdCode(String string) {
        this.adCode = string;
    }

    public String getAdName() {
        return this.adName;
    }

    public void setAdName(String string) {
        this.adName = string;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdUrl(String string) {
        this.adUrl = string;
    }

    public String getAdUrl() {
        return this.adUrl;
    }

    public void setAdLabel(String string) {
        this.adLabel = string;
    }

    public String getAdLabel() {
        return this.adLabel;
    }
}
