/*
 * Holds one scanned document for the lists; only the favorite flag can change after construction.
 */
package com.sysafen.docx.data.object;

/**
 * One document found on storage: its path, type key (Utils.DOCX, Utils.PDF, ...), name, favorite
 * flag, size in bytes and last-modified time.
 */
public class FileObject {
    private String path;
    private String type;
    private String nameFile;
    private boolean favorite;
    private long sizeFile;
    private long lastModify;

    /**
     * Arguments go path, type, name, favorite, size, last-modified. User's constructor puts recent
     * between favorite and size, so copying values between the two needs care with the order.
     */
    public FileObject(String path, String type, String nameFile, boolean favorite, long sizeFile, long lastModify) {
        this.path = path;
        this.type = type;
        this.nameFile = nameFile;
        this.favorite = favorite;
        this.sizeFile = sizeFile;
        this.lastModify = lastModify;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getNameFile() {
        return nameFile;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changes only this object; nothing here writes the change to the history table.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getSizeFile() {
        return sizeFile;
    }

    public long getLastModify() {
        return lastModify;
    }
}
