package com.prilaria.wordoffice.file.reader.ads2;

public class AdConfig {
    private int priority;
    private String adUnit;
    private String source;
    private int delay;
    private boolean skipFirst = false;
    private boolean enabled;
    private int retries;
    private int timeout;
    private String label;

    public String getAdUnit() {
        return this.adUnit;
    }

    public void setAdUnit(String string) {
        this.adUnit = string;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String string) {
        this.label = string;
    }

    public boolean isActive() {
        return this.enabled;
    }

    public void setActive(boolean bl) {
        this.enabled = bl;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setDelay(int n) {
        this.delay = n;
    }

    public boolean isSkipFirst() {
        return this.skipFirst;
    }

    public void setSkipFirst(boolean bl) {
        this.skipFirst = bl;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int n) {
        this.timeout = n;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int n) {
        this.priority = n;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String string) {
        this.source = string;
    }

    public int getRetries() {
        return this.retries;
    }

    public void setRetries(int n) {
        this.retries = n;
    }
}
