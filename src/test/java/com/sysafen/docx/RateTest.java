/*
 * Robolectric tests check when leaving OfficeViewActivity shows RateDialog and what each star
 * does. Each test gets a new FileViewModel and a small a.txt, and openViewer opens it as TXT. The
 * prompt depends on a counter and a rated flag kept in SharePre, which AppUtils.isShowRate reads
 * and advances. The tests set those values directly to reach the edge cases.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.activity.OfficeViewActivity;
import com.sysafen.docx.ui.dialog.RateDialog;
import com.sysafen.docx.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The rate prompt on leaving a viewer, and what its stars do. */
@RunWith(RobolectricTestRunner.class)
public class RateTest extends TestSupport {

    private File file;

    @Before
    public void viewerFile() throws Exception {
        Utils.fileViewModel = new FileViewModel(RuntimeEnvironment.getApplication());
        file = storageFile("a.txt", 10, 1_600_000_000_000L);
    }

    @Test
    public void leavingViewerShowsRatePromptEveryThirdTime() {
        // With fresh preferences, leaving on the first and fourth opening shows the prompt and
        // keeps the viewer open; on the second and third the viewer finishes and no new dialog
        // appears.
        for (int time = 1; time <= 4; time++) {
            OfficeViewActivity viewer = openViewer();
            Dialog before = ShadowDialog.getLatestDialog();
            viewer.findViewById(R.id.img_activity_office__back).performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (time == 1 || time == 4) {
                assertTrue("time " + time, latest instanceof RateDialog && latest.isShowing());
                assertFalse(viewer.isFinishing());
                // Dismissed so the next pass starts with no dialog showing.
                latest.dismiss();
            } else {
                // The same dialog object as before the tap means no new dialog was created.
                assertSame("time " + time, before, latest);
                assertTrue(viewer.isFinishing());
            }
        }
    }

    @Test
    public void countWrapsAt300AndRatingEndsThePrompt() {
        SharePre prefs = SharePre.getInstance(RuntimeEnvironment.getApplication());
        // At 300 the check shows the prompt and wraps the counter to 1; the next check, at 2,
        // returns false.
        prefs.setCountShowRate(300);
        assertTrue(AppUtils.isShowRate(RuntimeEnvironment.getApplication()));
        assertEquals(1, prefs.getCountShowRate());
        assertFalse(AppUtils.isShowRate(RuntimeEnvironment.getApplication()));
        assertEquals(2, prefs.getCountShowRate());

        prefs.setCountShowRate(3);
        // A true flag marks the app as rated; at count 3 no dialog appears, the viewer finishes
        // and the counter stays at 3, so the flag stops the prompt before any counting.
        prefs.setShowRate(true);
        OfficeViewActivity viewer = openViewer();
        viewer.findViewById(R.id.img_activity_office__back).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(viewer.isFinishing());
        assertEquals(3, prefs.getCountShowRate());
    }

    @Test
    public void lowStarsThankAndHighStarsOpenTheStore() {
        OfficeViewActivity viewer = openViewer();
        SharePre prefs = SharePre.getInstance(viewer);
        int[] stars = {R.id.img_star_1, R.id.img_star_2, R.id.img_star_3, R.id.img_star_4, R.id.img_star_5};
        for (int i = 0; i < stars.length; i++) {
            // Cleared on every pass so each star starts from an unrated state.
            prefs.setShowRate(false);
            int toasts = ShadowToast.shownToastCount();
            RateDialog.showDialog(viewer);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(stars[i]).performClick();
            // Any star is expected to set the rated flag and close the dialog.
            assertTrue(prefs.isShowRate());
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(viewer).getNextStartedActivity();
            if (i < 3) {
                assertNull(started);
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals(viewer.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(Uri.parse("market://details?id=" + viewer.getPackageName()), started.getData());
                assertEquals(toasts, ShadowToast.shownToastCount());
            }
        }
    }

    private OfficeViewActivity openViewer() {
        // The same five extras as in the other viewer tests, with the type fixed to TXT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeViewActivity.class)
                .putExtra("file_path", file.getPath())
                .putExtra("file_type", "TXT")
                .putExtra("file_size", file.length())
                .putExtra("file_title", file.getName())
                .putExtra("file_last_modify", file.lastModified());
        OfficeViewActivity viewer = Robolectric.buildActivity(OfficeViewActivity.class, intent).setup().get();
        idle();
        return viewer;
    }
}
