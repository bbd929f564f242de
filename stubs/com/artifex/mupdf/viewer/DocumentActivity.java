// Stand-in for MuPDF's DocumentActivity (the PDF viewer, not served here): it checks that the file
// it is given can be read and shows a plain placeholder with the file's name.
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the PDF named by the Intent's data Uri (a file:// Uri).
 */
public class DocumentActivity extends Activity {

    public static void openFilePDF(Context context, String path) {
        Intent intent = new Intent(context, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.fromFile(new File(path)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        File file = uri == null || uri.getPath() == null ? null : new File(uri.getPath());
        TextView textView = new TextView(this);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        if (file != null && file.isFile() && file.canRead()) {
            textView.setText(file.getName());
        } else {
            textView.setText("Could not open " + (file == null ? "the file" : file.getName()));
        }
        setContentView(textView);
    }
}
