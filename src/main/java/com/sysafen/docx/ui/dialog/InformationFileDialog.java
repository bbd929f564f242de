/*
 * Dialog showing a file's name, path, size and last-modified date, with an OK button that closes
 * it. All four values are read from the File given to the constructor when the dialog is first
 * created.
 */
package com.sysafen.docx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysafen.docx.R;
import com.sysafen.docx.utils.AppUtils;

import java.io.File;

public class InformationFileDialog extends Dialog {

    private Button btnOke;
    private File file;
    private TextView tvNameFile;
    private TextView tvPathFile;
    private TextView tvSizeFile;
    private TextView tvLastModifyFile;

    private final Context context;

    /**
     * The File is only stored here; nothing is read from it until onCreate runs.
     */
    public InformationFileDialog(Context ct, File fileA) {
        super(ct);
        file = fileA;
        context = ct;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_information_file);

        tvNameFile = findViewById(R.id.tv_name_file);
        tvPathFile = findViewById(R.id.tv_path_file);
        tvSizeFile = findViewById(R.id.tv_size_file);
        tvLastModifyFile = findViewById(R.id.tv_last_modify_file);
        btnOke = findViewById(R.id.btn_oke);

        // The views must be looked up after setContentView, or findViewById finds nothing; size
        // and date formatting are left to AppUtils.
        tvNameFile.setText(file.getName());
        tvPathFile.setText(file.getPath());
        tvSizeFile.setText(AppUtils.getSizeFile(file.length()));
        tvLastModifyFile.setText(AppUtils.getDateFile(file));

        btnOke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
