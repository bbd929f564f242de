package com.prilaria.wordoffice.file.reader.ads2;

import com.prilaria.wordoffice.file.reader.adloader.AdEntry;

import java.util.ArrayList;

public class AdState {
    public static int counter;
    private int mode = 0;
    private int lastIndex = 0;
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
    private ArrayList<String> names = new ArrayList();
    private int totalPages;

    public int getMode() {
        return this.mode;
    }

    public void setMode(int n) {
        this.mode = n;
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

    public ArrayList<AdEntry> getItems() {
        return this.items;
    }

    public void setTitle(String string) {
        this.title = string;
    }

    public void setUrl(String string) {
        this.url = string;
    }

    public void setWidth(int n) {
        this.width = n;
    }

    public void setHeight(int n) {
        this.height = n;
    }

    public void setOffset(int n) {
        this.offset = n;
    }

    public void setMargin(int n) {
        this.margin = n;
    }

    public void setPageCount(int n) {
        this.pageCount = n;
    }

    public void setStage(int n) {
        this.stage = n;
    }

    public void setItems(ArrayList<AdEntry> arrayList) {
        this.items = arrayList;
    }

    public ArrayList<String> getNames() {
        return this.names;
    }

    public void setNames(ArrayList<String> arrayList) {
        this.names = arrayList;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int n) {
        this.position = n;
    }

    public int getLastIndex() {
        return this.lastIndex;
    }

    public void setLastIndex(int n) {
        this.lastIndex = n;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int n) {
        this.pageIndex = n;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setTotalPages(int n) {
        this.totalPages = n;
    }
}
