/*
 * Filters the scanned list Utils.arrayAllFile by file name on a background thread and returns the
 * matches through QueryListener on the main thread.
 */
package com.sysafen.docx.data.query;

import android.content.Context;
import android.os.AsyncTask;

import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;

public class SearchFileQuery extends AsyncTask<String, Void, ArrayList<FileObject>> {
    private QueryListener queryListener;
    private Context context;

    public SearchFileQuery(Context context, QueryListener queryListener) {
        this.queryListener = queryListener;
        this.context = context;
    }

    @Override
    protected ArrayList<FileObject> doInBackground(String... dataSearch) {
        try {
            ArrayList<FileObject> allFiles = new ArrayList<FileObject>();
            for (int i = 0; i < Utils.arrayAllFile.size(); i++) {
                FileObject fileObject = Utils.arrayAllFile.get(i);
                if (fileObject.getNameFile().contains(dataSearch[0])) {
                    LogUtils.log("query search :" + fileObject.getNameFile());
                    allFiles.add(fileObject);
                }
            }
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
