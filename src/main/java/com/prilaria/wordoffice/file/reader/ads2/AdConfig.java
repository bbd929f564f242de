/*
 * Mutable holder for one ad setting: unit, source and label strings, numeric priority, delay,
 * retries and timeout, and two flags, each with its own getter and setter.
 */
package com.prilaria.wordoffice.file.reader.ads2;

public class AdConfig {
    private int priority;
    private String adUnit;
    private String source;
    private int delay;
    /**
     * skipFirst starts false; every other field keeps the Java default (0, false or null) until
     * its setter runs.
     */
    private boolean skipFirst = false;
    private boolean enabled;
    private int retries;
    private int timeout;
    private String label;

    public String getAdUnit() {
        return this.adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * isActive and setActive read and write the field named enabled, so the property name differs
     * from the field name.
     */
    public boolean isActive() {
        return this.enabled;
    }

    /**
     * No validation happens here, so a negative delay, retries or timeout is stored as given.
     */
    public void setActive(boolean enabled) {
        this.enabled = enabled;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean isSkipFirst() {
        return this.skipFirst;
    }

    public void setSkipFirst(boolean skipFirst) {
        this.skipFirst = skipFirst;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRetries() {
        return this.retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
