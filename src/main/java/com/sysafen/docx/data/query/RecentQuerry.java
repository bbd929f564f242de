/*
 * Builds, on a background thread, the list of recently opened files from the saved entries in
 * Utils.dataFileRF. Each matching User is converted into a FileObject, and the list is handed to
 * the QueryListener on the main thread through onPostExecute.
 */
package com.sysafen.docx.data.query;

import android.content.Context;
import android.os.AsyncTask;

import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;

public class RecentQuerry extends AsyncTask<Void, Void, ArrayList<FileObject>> {
    private QueryListener queryListener;
    private Context context;

    public RecentQuerry(Context context, QueryListener queryListener) {
        this.queryListener = queryListener;
        this.context = context;
    }

    @Override
    protected ArrayList<FileObject> doInBackground(Void... voids) {
        try {
            ArrayList<FileObject> allFiles = new ArrayList<FileObject>();
            for (int i = 0; i < Utils.dataFileRF.size(); i++) {
                User user = Utils.dataFileRF.get(i);
                if (user.isRecent()){
                    FileObject fileObject = new FileObject(user.getPath(), user.getType(), user.getNameFile(), user.isFavorite(), user.getSizeFile(), user.getLastModify());
                    allFiles.add(fileObject);
                }
            }
            LogUtils.log("So luong size all1 :" + Utils.dataFileRF.size());
            LogUtils.log("So luong size all2 :" + allFiles.size());
            return allFiles;
        } catch (Exception e) {
            e.printStackTrace();
            if (queryListener != null) {
                queryListener.onError(e.toString());
            }
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<FileObject> data) {
        super.onPostExecute(data);
        if (queryListener != null) {
            queryListener.onSucess(data);
        }
    }
}
