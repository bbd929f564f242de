/*
 * Room row of the history table, keyed by file path.
 */
package com.sysafen.docx.data.save;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file that was opened (recent) or marked favorite, kept across runs. One row per path.
 */
@Entity(tableName = "file_table")
public class User {
    /**
     * As the key, the path makes FileDao's REPLACE insert overwrite the whole row. Re-inserting a
     * recent file as a favorite with recent false therefore clears its recent flag.
     */
    @PrimaryKey
    @NonNull
    private String path;
    private String type;
    private String nameFile;
    private boolean favorite;
    private boolean recent;
    private long sizeFile;
    private long lastModify;

    /**
     * Room reads rows through this constructor, whose parameter names match the fields, since the
     * class has no setters.
     */
    public User(@NonNull String path, String type, String nameFile, boolean favorite, boolean recent, long sizeFile, long lastModify) {
        this.path = path;
        this.type = type;
        this.nameFile = nameFile;
        this.favorite = favorite;
        this.recent = recent;
        this.sizeFile = sizeFile;
        this.lastModify = lastModify;
    }

    @NonNull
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

    public boolean isRecent() {
        return recent;
    }

    public long getSizeFile() {
        return sizeFile;
    }

    public long getLastModify() {
        return lastModify;
    }
}
