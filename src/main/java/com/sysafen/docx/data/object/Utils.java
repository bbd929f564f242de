/*
 * Holds process-wide file lists shared across screens. arrayAllFile holds scanned files, and
 * dataFileRF holds the saved User entries that the favorite and recent queries read. It also holds
 * the type tags stored in FileObject.
 */
package com.sysafen.docx.data.object;

import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.User;

import java.util.ArrayList;

public class Utils {
    public static ArrayList<FileObject> arrayAllFile = new ArrayList<FileObject>();
    public static ArrayList<User> dataFileRF = new ArrayList<>();
    /**
     * "ALL" in any case returns the shared arrayAllFile itself, so changes to the result change
     * the shared list. Any other value returns a new list of files whose type matches ignoring
     * case; for example, "pdf" selects files tagged PDF.
     */
    public static ArrayList<FileObject> getFileFromType(String fileType){
        ArrayList<FileObject> sortArray = new ArrayList<FileObject>();
        sortArray.clear();
        if (fileType.equalsIgnoreCase("ALL")) {
            return arrayAllFile;
        }else {
            for (int i = 0; i < arrayAllFile.size(); i++) {
                FileObject fileObject = arrayAllFile.get(i);
                if (fileType.equalsIgnoreCase(fileObject.getType())) {
                    sortArray.add(fileObject);
                }
            }
        }
        return sortArray;
    }
    public static FileViewModel fileViewModel;
    public static final String DOCX = "DOCX";
    public static final String PPT = "PPT";
    public static final String PDF = "PDF";
    public static final String XLS = "XLS";
    public static final String CSV = "CSV";
    public static final String TXT = "TXT";
    public static final String ALL = "ALL";
    public static final String ODT = "ODT";
}
