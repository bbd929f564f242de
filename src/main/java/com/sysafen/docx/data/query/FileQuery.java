/*
 * Scans external storage on a background thread for document files and reports them to a
 * QueryListener. getfile walks directories depth-first by recursion. It turns each file whose name
 * ends in a known extension into a FileObject tagged with one of the Utils type constants, and
 * adds it to one list held by the task. onPostExecute passes that list to onSucess on the main
 * thread, or null after a failure at the top level.
 */
package com.sysafen.docx.data.query;

import android.os.AsyncTask;
import android.os.Environment;

import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class FileQuery extends AsyncTask<Void, Void, ArrayList<FileObject>> {
    private QueryListener queryListener;
    /**
     * Root of the scan, resolved once when the task object is created.
     */
    private File pathDevice = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    /**
     * One accumulator shared by every recursive getfile call, so nested calls add to it directly.
     * Calling getfile again on the same task appends to the earlier results.
     */
    private ArrayList<FileObject> fileObjects = new ArrayList<>();

    public FileQuery(QueryListener queryListener) {
        this.queryListener = queryListener;
    }

    @Override
    protected ArrayList<FileObject> doInBackground(Void... voids) {
        return getfile(pathDevice);
    }

    @Override
    protected void onPostExecute(ArrayList<FileObject> data) {
        super.onPostExecute(data);
        if (queryListener != null) {
            queryListener.onSucess(data);
        }
    }

    public ArrayList<FileObject> getfile(File file) {
        try {
            // listFiles returns null for a directory that cannot be read, and such a directory is
            // skipped.
            File[] listFile = file.listFiles();
            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {

                    if (listFile[i].isDirectory()) {
                        // The return value is not needed because the nested call has already added
                        // its files to fileObjects. If the nested call fails, it reports onError
                        // itself and this loop goes on with the next entry.
                        getfile(listFile[i]);
                    } else {
                        String path = listFile[i].getPath();
                        String name = listFile[i].getName();
                        long size = listFile[i].length();
                        long last_modify = listFile[i].lastModified();
                        // Extension tests are case-sensitive and checked in order, and the first
                        // match wins. For example, "report.xlsx" fails the document tests and
                        // ".xls", then matches ".xlsx" and is tagged XLS. "NOTES.TXT" matches
                        // nothing and is left out.
                        if (listFile[i].getName().endsWith(".docb")){
                            fileObjects.add(new FileObject(path, Utils.DOCX, name, false, size, last_modify));
                        }else if (listFile[i].getName().endsWith(".docx")){
                            fileObjects.add(new FileObject(path, Utils.DOCX, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".doc")){
                            fileObjects.add(new FileObject(path, Utils.DOCX, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".dotx")) {
                            fileObjects.add(new FileObject(path, Utils.DOCX, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".xls")) {
                            fileObjects.add(new FileObject(path, Utils.XLS, name, false, size, last_modify));
                        }else if (listFile[i].getName().endsWith(".xlsx")) {
                            fileObjects.add(new FileObject(path, Utils.XLS, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".xlt")) {
                            fileObjects.add(new FileObject(path, Utils.XLS, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".xlm")) {
                            fileObjects.add(new FileObject(path, Utils.XLS, name, false, size, last_modify));
                        }else if (listFile[i].getName().endsWith(".xlsb")) {
                            fileObjects.add(new FileObject(path, Utils.XLS, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".ppt")) {
                            fileObjects.add(new FileObject(path, Utils.PPT, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".pptx")) {
                            fileObjects.add(new FileObject(path, Utils.PPT, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".pdf")) {
                            fileObjects.add(new FileObject(path, Utils.PDF, name, false, size, last_modify));
                            LogUtils.log("Total Size PDF :" + name);
                        } else if (listFile[i].getName().endsWith(".txt")) {
                           fileObjects.add(new FileObject(path, Utils.TXT, name, false, size, last_modify));
                        }else if (listFile[i].getName().endsWith(".csv")) {
                            fileObjects.add(new FileObject(path, Utils.CSV, name, false, size, last_modify));
                        } else if (listFile[i].getName().endsWith(".odt")) {
                            fileObjects.add(new FileObject(path, Utils.ODT, name, false, size, last_modify));
                        }
                    }
                }
            }

            LogUtils.log("Total Size :" + fileObjects.size());
            return fileObjects;
        } catch (Exception e) {
            e.printStackTrace();
            if (queryListener != null) {
                queryListener.onError(e.getMessage());
            }
            return null;
        }
    }
}
