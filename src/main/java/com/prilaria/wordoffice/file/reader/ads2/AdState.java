/*
 * Mutable state record for ad handling: a list of ad entries, a list of names, paging numbers,
 * layout sizes, and mode and stage values, each behind a getter and setter. The static counter is
 * one value shared across the process, and other ad classes in this package read it and may
 * increment it.
 */
package com.prilaria.wordoffice.file.reader.ads2;

import com.prilaria.wordoffice.file.reader.adloader.AdEntry;

import java.util.ArrayList;

public class AdState {
    /**
     * Static and never assigned here, so it starts at 0 and any change made elsewhere is seen by
     * every instance.
     */
    public static int counter;
    /**
     * mode, lastIndex and position start at 0 and stage starts at 1; the other ints start at
     * Java's default 0.
     */
    private int mode = 0;
    private int lastIndex = 0;
    /**
     * Starts as an empty list, so getItems returns a usable list until setItems is given null.
     */
    private ArrayList<AdEntry> items = new ArrayList();
    private String url;
    private int pageCount;
    private String title;
    private int width;
    private int height;
    private int offset;
    private int pageIndex;
    private int position = 0;
    private int stage = 1;
    private int margin;
    /**
     * Starts empty like items, so a fresh instance reports no names instead of null.
     */
    private ArrayList<String> names = new ArrayList();
    private int totalPages;

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getMargin() {
        return this.margin;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getStage() {
        return this.stage;
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes entries changes
     * this state directly.
     */
    public ArrayList<AdEntry> getItems() {
        return this.items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through getItems.
     */
    public void setItems(ArrayList<AdEntry> items) {
        this.items = items;
    }

    public ArrayList<String> getNames() {
        return this.names;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLastIndex() {
        return this.lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
