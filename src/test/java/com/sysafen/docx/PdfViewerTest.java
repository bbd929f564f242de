package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.artifex.mupdf.viewer.DocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job 10: the PDF viewer opens the file it is given. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest extends TestSupport {

    /** Starts the viewer through openFilePDF and returns the text its screen shows. */
    private static String openAndRead(File file) {
        DocumentActivity.openFilePDF(RuntimeEnvironment.getApplication(), file.getPath());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DocumentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), started.getData());

        DocumentActivity viewer = Robolectric.buildActivity(DocumentActivity.class, started).setup().get();
        ViewGroup content = viewer.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void openFilePdfShowsTheFile() throws Exception {
        File file = storageFile("manual.pdf", 200, 0);

        assertEquals("manual.pdf", openAndRead(file));
    }

    @Test
    public void missingFileShowsItCouldNotBeOpened() {
        String shown = openAndRead(new File(Environment.getExternalStorageDirectory(), "lost.pdf"));

        assertTrue(shown, shown.startsWith("Could not open"));
        assertTrue(shown, shown.contains("lost.pdf"));
    }
}
