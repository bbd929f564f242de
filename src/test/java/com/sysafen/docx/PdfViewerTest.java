/*
 * A single Robolectric test calls ListFileAdapter.openDocument for a PDF and takes the intent it
 * starts. It checks that the intent targets MuPDF's DocumentActivity with the file URI as its
 * data, then builds that viewer and expects the file name as its first content view.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.ui.adapter.ListFileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A PDF opens in the PDF viewer, which shows the file it is given. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest extends TestSupport {

    @Test
    public void pdfOpensInTheViewerForThatFile() throws Exception {
        File file = storageFile("manual.pdf", 200, 0);
        // Called with the application context, so the started intent is read from the
        // application's shadow and not an activity's.
        ListFileAdapter.openDocument(new FileObject(file.getPath(), Utils.PDF, file.getName(), false,
                file.length(), file.lastModified()), RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), started.getData());

        DocumentActivity viewer = Robolectric.buildActivity(DocumentActivity.class, started).setup().get();
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // The test expects the viewer's first content child to be a TextView showing the file
        // name.
        assertEquals("manual.pdf", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
