/*
 * Builds the Room database "file_database" on the first request and returns that same instance
 * afterwards.
 */
package com.sysafen.docx.data.save;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The history database, one per process.
 */
@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class FileRoomDatabase extends RoomDatabase {
    private static FileRoomDatabase instance;

    public abstract FileDao fileDao();

    // synchronized keeps two threads from building two instances. The application context keeps
    // the instance from holding on to an activity.
    public static synchronized FileRoomDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), FileRoomDatabase.class, "file_database").build();
        }
        return instance;
    }
}
