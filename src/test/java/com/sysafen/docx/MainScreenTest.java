/*
 * Robolectric tests drive MainActivity through its three tabs, the Home tiles and search bar, and
 * the Recent and Favorite lists, using the TestSupport helpers to create files and pump the main
 * looper. The count tests launch through SplashActivity, follow the intent it starts, and compare
 * each tile's text with a label built as "text (count)". The history tests insert rows through
 * FileViewModel and wait in stored until Utils.dataFileRF has the expected size and stops
 * changing. They then select the tab again and read row titles from the laid-out RecyclerView.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.activity.ListFileActivity;
import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.activity.SearchFileActivity;
import com.sysafen.docx.ui.activity.SplashActivity;
import com.sysafen.docx.ui.favorite.FavoriteFragment;
import com.sysafen.docx.ui.home.HomeFragment;
import com.sysafen.docx.ui.recent.RecentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's tabs, Home's counts, refresh, tiles and search bar, and
 * the Recent and Favorite lists with their empty states.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestSupport {

    @Test
    public void tabsShowTheirFragments() {
        // Built directly, without the splash, because only the fragment switching is checked here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is expected as the starting fragment; going back to Home at the end checks the
        // container can return to it after two replacements.
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.tv_main__recent).performClick();
        assertTrue(shown(main) instanceof RecentFragment);
        main.findViewById(R.id.tv_main__favorite).performClick();
        assertTrue(shown(main) instanceof FavoriteFragment);
        main.findViewById(R.id.tv_main__home).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeCountsScannedFilesAndRefreshRescans() throws Exception {
        // Seven files, but g.png is expected to be skipped, giving "all" 6; docs/b.pdf sits in a
        // subfolder and still counts, so PDF expects 2.
        for (String name : new String[]{"a.docx", "docs/b.pdf", "c.pdf", "d.xlsx", "e.pptx", "f.txt", "g.png"}) {
            storageFile(name, 10, 1000);
        }
        // Launched through the splash so that the scan has run before the counts are read.
        MainActivity main = startApp();
        assertEquals(label(main, R.string.all_files, 6), text(main, R.id.tv_home_fragment__all_files));
        assertEquals(label(main, R.string.docx_files, 1), text(main, R.id.tv_home_fragment__docx_files));
        assertEquals(label(main, R.string.pdf_files, 2), text(main, R.id.tv_home_fragment__pdf_files));
        assertEquals(label(main, R.string.xls_files, 1), text(main, R.id.tv_home_fragment__xls_files));
        assertEquals(label(main, R.string.ppt_files, 1), text(main, R.id.tv_home_fragment__ppt_files));
        assertEquals(label(main, R.string.txt_files, 1), text(main, R.id.tv_home_fragment__txt_files));

        // A file added after the first scan, so only a rescan can raise TXT from 1 to 2 and the
        // total from 6 to 7.
        storageFile("h.txt", 10, 2000);
        // The refresh listener is read from the layout's private mListener field and called
        // directly, just as a finished swipe would call it.
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_home_fragment__refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The rescan finishes asynchronously, so the test polls until the TXT label changes before
        // it checks the total.
        idleUntil(() -> label(main, R.string.txt_files, 2).equals(text(main, R.id.tv_home_fragment__txt_files)));
        assertEquals(label(main, R.string.all_files, 7), text(main, R.id.tv_home_fragment__all_files));
    }

    @Test
    public void tilesOpenTheirListAndSearchBarOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tiles and types are paired by index, so tile i is expected to put types[i] in the TYPE
        // extra.
        int[] tiles = {R.id.lnl_home_fragment__all_files, R.id.lnl_home_fragment__docx_files,
                R.id.lnl_home_fragment__pdf_files, R.id.lnl_home_fragment__xls_files,
                R.id.lnl_home_fragment__ppt_files, R.id.lnl_home_fragment__txt_files};
        String[] types = {"ALL", "DOCX", "PDF", "XLS", "PPT", "TXT"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the start caused by its own click.
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(ListFileActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(types[i], list.getStringExtra("TYPE"));
        }
        main.findViewById(R.id.lnl_home_fragment__search_view).performClick();
        assertEquals(SearchFileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentShowsEmptyStateThenOpenedFilesNewestFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main__recent).performClick();
        // The empty-state view is filled from a query that runs off the main thread, so the test
        // idles and then polls rather than asserting at once.
        idle();
        idleUntil(() -> main.findViewById(R.id.rlt_recent__nofile).getVisibility() == View.VISIBLE);

        // Both rows have the fifth argument true and are expected in Recent; new.pdf has the
        // larger last two values (20, 2000) and is expected first.
        FileViewModel.insert(new User("/s/old.txt", "TXT", "old.txt", false, true, 10, 1000));
        FileViewModel.insert(new User("/s/new.pdf", "PDF", "new.pdf", false, true, 20, 2000));
        stored(2);
        // The tab is selected again only after stored has settled, so the list shows the two
        // inserted rows.
        main.findViewById(R.id.tv_main__recent).performClick();
        assertEquals(Arrays.asList("new.pdf", "old.txt"), titles(main, R.id.rcv_list_recent, 2));
        assertEquals(View.GONE, main.findViewById(R.id.rlt_recent__nofile).getVisibility());
    }

    @Test
    public void favoriteShowsEmptyStateThenStoredFavorite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main__favorite).performClick();
        idle();
        idleUntil(() -> main.findViewById(R.id.rlt_favorite__nofile).getVisibility() == View.VISIBLE);

        // read.txt has only the fifth flag set and must stay out of Favorite; liked.docx, with the
        // fourth flag set, is the single row expected there.
        FileViewModel.insert(new User("/s/read.txt", "TXT", "read.txt", false, true, 10, 1000));
        FileViewModel.insert(new User("/s/liked.docx", "DOCX", "liked.docx", true, false, 10, 1000));
        stored(2);
        main.findViewById(R.id.tv_main__favorite).performClick();
        assertEquals(Arrays.asList("liked.docx"), titles(main, R.id.rcv_list_favorite, 1));
        assertEquals(View.GONE, main.findViewById(R.id.rlt_favorite__nofile).getVisibility());
        // The heart only says "coming soon", as written.
        RecyclerView list = main.findViewById(R.id.rcv_list_favorite);
        // titles has already laid the list out, so a view holder exists for position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_favorite).performClick();
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the history holds count rows and Room has stopped re-emitting them: each emission
     * refills Utils.dataFileRF, which the Recent and Favorite queries read off the main thread.
     */
    private static void stored(int count) throws InterruptedException {
        // Polls until the count matches, then keeps the looper idling for a further 300 ms so a
        // late re-emission cannot change the list after the tab is selected again.
        idleUntil(() -> Utils.dataFileRF.size() == count);
        long quiet = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < quiet) {
            idle();
            // The short sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(10);
        }
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions are committed later on the main looper, so the container is only
        // up to date after idling.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frl_main__container);
    }

    private static MainActivity startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda save the intent it polls for, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // MainActivity gets the splash's intent so that it receives whatever that intent carries.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private static String label(MainActivity main, int text, int count) {
        // For a count of 6 this gives the string resource followed by " (6)", which is how each
        // Home tile is expected to read.
        return main.getString(text) + " (" + count + ")";
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold count rows, lays it out and reads each row's title. */
    private static List<String> titles(MainActivity main, int listId, int count) throws InterruptedException {
        // Waits for an adapter with exactly count items, because the list is filled after the tab
        // is shown.
        idleUntil(() -> {
            RecyclerView list = main.findViewById(listId);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        RecyclerView list = main.findViewById(listId);
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.tv_title_item)).getText().toString());
        }
        return titles;
    }
}
