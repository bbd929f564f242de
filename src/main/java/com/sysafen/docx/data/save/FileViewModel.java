package com.sysafen.docx.data.save;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The history store the screens share. MainActivity creates it; from then on the static members
 * serve every screen. Inserts run off the main thread.
 */
public class FileViewModel extends AndroidViewModel {
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();
    private static FileDao fileDao;
    private static LiveData<List<User>> allWords;

    public FileViewModel(@NonNull Application application) {
        super(application);
        fileDao = FileRoomDatabase.getDatabase(application).fileDao();
        allWords = fileDao.getAllFiles();
    }

    public static LiveData<List<User>> getAllWords() {
        return allWords;
    }

    public static void insert(User user) {
        writer.execute(() -> fileDao.insert(user));
    }
}
