/*
 * Checks ListFileActivity and SearchFileActivity against four scanned files: three PDFs and one
 * .docx that must never appear. Each test builds the FileViewModel itself, so its static DAO
 * exists without MainActivity. The sort order saved in SharePre decides the first order shown.
 * Each menu choice must both re-sort the rows and write its number back.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.activity.ListFileActivity;
import com.sysafen.docx.ui.activity.SearchFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list of one type with its sort menu, and search. */
@RunWith(RobolectricTestRunner.class)
public class ListAndSearchTest extends TestSupport {

    @Before
    public void files() throws Exception {
        Utils.fileViewModel = new FileViewModel(RuntimeEnvironment.getApplication());
        // Names, dates and sizes chosen so that the four orders all differ; "B" tests ignoring case.
        storageFile("a.pdf", 200, 1_000_000L);
        // storageFile takes name, size and last-modified. By size the PDFs order c, a, B; by date
        // they order B, c, a, both largest first, as the asserted orders show.
        storageFile("B.pdf", 100, 3_000_000L);
        // Placed in a subfolder, so the scan must reach nested folders; the row shows only the
        // bare name.
        storageFile("docs/c.pdf", 300, 2_000_000L);
        // Another type, so it must be absent from both the PDF list and the "pdf" search.
        storageFile("a.docx", 50, 4_000_000L);
        scan();
    }

    @Test
    public void listShowsOneTypeInSavedOrderAndFilterResortsAndSaves() {
        SharePre.getInstance(RuntimeEnvironment.getApplication()).setFilterFile(3);
        ActivityController<ListFileActivity> controller = openList("PDF");
        ListFileActivity list = controller.get();
        assertEquals(View.GONE, list.findViewById(R.id.rlt_list_activity__nofile).getVisibility());
        // Saved order 3 is size, so c.pdf (300) leads and B.pdf (100) comes last.
        assertEquals(Arrays.asList("c.pdf", "a.pdf", "B.pdf"), rows(list.findViewById(R.id.rcv_list_item)));

        int[] items = {R.id.filter_by_a_z, R.id.filter_by_z_a, R.id.filter_by_size, R.id.filter_by_date};
        // Menu item to saved number: A-Z 0, Z-A 1, size 3, date 2. The array lists size before
        // date while their numbers run the other way.
        int[] saved = {0, 1, 3, 2};
        List<List<String>> orders = Arrays.asList(Arrays.asList("a.pdf", "B.pdf", "c.pdf"),
                Arrays.asList("c.pdf", "B.pdf", "a.pdf"), Arrays.asList("c.pdf", "a.pdf", "B.pdf"),
                Arrays.asList("B.pdf", "c.pdf", "a.pdf"));
        for (int i = 0; i < items.length; i++) {
            list.findViewById(R.id.img_list_activity__filter).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the popup's listener directly, as a tap on that item would.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            assertEquals(orders.get(i), rows(list.findViewById(R.id.rcv_list_item)));
            assertEquals(saved[i], SharePre.getInstance(list).getFilterFile());
        }
        // Closed and opened again, the list starts with the last choice (date).
        list.findViewById(R.id.img_list_activity__back).performClick();
        // Fully destroyed, so the reopened list can only get date order from SharePre.
        controller.pause().stop().destroy();
        assertEquals(orders.get(3), rows(openList("PDF").get().findViewById(R.id.rcv_list_item)));
    }

    @Test
    public void listOfTypeWithoutFilesShowsEmptyState() {
        // Setup stores no .txt file, so this type's list is empty.
        ListFileActivity list = openList("TXT").get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlt_list_activity__nofile).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rcv_list_item).getVisibility());
    }

    @Test
    public void searchShowsMatchesInSavedOrderAndEmptyTextShowsEmptyState() throws Exception {
        // Z-A, so the search results must come c, B, a.
        SharePre.getInstance(RuntimeEnvironment.getApplication()).setFilterFile(1);
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        View empty = search.findViewById(R.id.rlt_search_activity__nofile);
        RecyclerView results = search.findViewById(R.id.rcv_list_search);
        SearchView searchView = search.findViewById(R.id.sv_activity_search_search);

        searchView.setQuery("pdf", false);
        idleUntil(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(Arrays.asList("c.pdf", "B.pdf", "a.pdf"), rows(results));

        // Asserted without idling, so clearing the text must hide the results at once.
        searchView.setQuery("", false);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // One tap on the filter opens one menu, and its choice re-sorts the results.
        searchView.setQuery("pdf", false);
        idleUntil(() -> results.getVisibility() == View.VISIBLE);
        View filter = search.findViewById(R.id.img_activity_search__filter);
        long now = SystemClock.uptimeMillis();
        // Real touch events rather than performClick, so a listener that reacts on the down event
        // is exercised too.
        filter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        PopupMenu pressed = ShadowPopupMenu.getLatestPopupMenu();
        filter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu may open on down or only on up, but a second menu must not replace the one
        // opened on down.
        assertTrue(pressed == null || pressed == popup);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.filter_by_a_z));
        assertEquals(Arrays.asList("a.pdf", "B.pdf", "c.pdf"), rows(results));
    }

    private static ActivityController<ListFileActivity> openList(String type) {
        // The type to list goes in the "TYPE" extra, upper case as in "PDF".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListFileActivity.class).putExtra("TYPE", type);
        return Robolectric.buildActivity(ListFileActivity.class, intent).setup();
    }


    /** The names the list shows, top to bottom. */
    private static List<String> rows(RecyclerView recyclerView) {
        // Idles first so pending list updates reach the adapter, then lays out, so the children
        // read below are current.
        idle();
        layOut(recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            names.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tv_title_item)).getText().toString());
        }
        return names;
    }
}
