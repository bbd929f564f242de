/*
 * Robolectric tests create files, run the scan from TestSupport, open ListFileActivity for a TYPE,
 * and check what tapping a row or a row menu item does. The file names are chosen so that the
 * default A-Z order fixes the position of each row. tapRow empties the started-activity queue
 * before each tap, so the intent it returns comes from that tap. rowMenu drives the popup's
 * listener directly with the chosen item.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.ui.activity.ExcelFileActivity;
import com.sysafen.docx.ui.activity.ListFileActivity;
import com.sysafen.docx.ui.activity.OfficeViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Date;

/** Opening a file from its row, and the row menu (the interstitial path: AdsAndPurchaseTest). */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest extends TestSupport {

    /**
     * Epoch milliseconds used as each file's modification time, so the information dialog has a
     * known date to show.
     */
    private static final long DATE = 1_600_000_000_000L;

    @Before
    public void historyStore() {
        Utils.fileViewModel = new FileViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rowTapOpensEachTypeInItsViewer() throws Exception {
        // The prefixes a to e place the files at rows 0 to 4 in A-Z order, whatever their types.
        File docx = storageFile("a.docx", 3000, DATE);
        File pdf = storageFile("b.pdf", 10, DATE);
        storageFile("c.pptx", 10, DATE);
        storageFile("d.txt", 10, DATE);
        File xls = storageFile("e.xlsx", 10, DATE);
        // The list is filled from the scan, so the scan must run before the activity is built.
        scan();
        Activity list = openList("ALL");

        // A .docx row goes to OfficeViewActivity with all five extras the viewer reads.
        Intent intent = tapRow(list, 0);
        assertEquals(OfficeViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(docx.getPath(), intent.getStringExtra("file_path"));
        assertEquals("DOCX", intent.getStringExtra("file_type"));
        assertEquals(docx.length(), intent.getLongExtra("file_size", -1));
        assertEquals("a.docx", intent.getStringExtra("file_title"));
        assertEquals(docx.lastModified(), intent.getLongExtra("file_last_modify", -1));

        intent = tapRow(list, 1);
        // A PDF is expected in the MuPDF DocumentActivity, with the file URI as the intent data
        // and not as an extra.
        assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf), intent.getData());

        intent = tapRow(list, 2);
        assertEquals(OfficeViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PPT", intent.getStringExtra("file_type"));
        intent = tapRow(list, 3);
        assertEquals(OfficeViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TXT", intent.getStringExtra("file_type"));

        intent = tapRow(list, 4);
        // A spreadsheet goes to ExcelFileActivity, which is checked only for the path extra.
        assertEquals(ExcelFileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(xls.getPath(), intent.getStringExtra("file_path"));
    }

    @Test
    public void rowMenuSharesThroughFileProviderAndShowsRealInformation() throws Exception {
        // 2048 bytes are expected to be shown as "2 KB".
        File docx = storageFile("docs/a.docx", 2048, DATE);
        scan();
        Activity list = openList("DOCX");

        // Share is expected to wrap ACTION_SEND in a chooser; the stream is a content URI under
        // the package name plus ".provider", not a file URI.
        rowMenu(list, R.id.funtion_share_file);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(list.getPackageName() + ".provider", uri.getAuthority());

        rowMenu(list, R.id.funtion_information);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("a.docx", text(dialog, R.id.tv_name_file));
        assertEquals(docx.getPath(), text(dialog, R.id.tv_path_file));
        assertEquals("2 KB", text(dialog, R.id.tv_size_file));
        // The expected date is Date.toString of the time the file was created with, so it follows
        // the default time zone.
        assertEquals(new Date(DATE).toString(), text(dialog, R.id.tv_last_modify_file));
    }

    private static Activity openList(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListFileActivity.class).putExtra("TYPE", type);
        return Robolectric.buildActivity(ListFileActivity.class, intent).setup().get();
    }

    private static Intent tapRow(Activity list, int position) {
        drainStarted(list);
        // The queue was just emptied, so the intent read next comes from this tap.
        row(list, position).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static void rowMenu(Activity list, int itemId) {
        row(list, 0).findViewById(R.id.img_more).performClick();
        // The popup is not clicked through the view; its listener gets the menu item directly.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The row's tap target, laid out as the screen shows it (sorted A-Z, the default). */
    private static View row(Activity list, int position) {
        idle();
        RecyclerView recyclerView = list.findViewById(R.id.rcv_list_item);
        layOut(recyclerView);
        // getChildAt counts attached children, so it matches the adapter position only while every
        // row fits on the laid-out screen.
        return recyclerView.getChildAt(position).findViewById(R.id.rlt_item_parent);
    }

    private static void drainStarted(Activity activity) {
        // Each call removes one queued intent, so the loop ends when the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // earlier starts are not part of what is checked next
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
