/*
 * Callback pair through which the query tasks return a file list or an error message.
 */
package com.sysafen.docx.data.query;

import com.sysafen.docx.data.object.FileObject;

import java.util.ArrayList;

public interface QueryListener {
    void onSucess(ArrayList<FileObject> fileObject);
    void onError(String mess);
}
