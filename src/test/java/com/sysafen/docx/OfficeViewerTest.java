/*
 * Robolectric tests open OfficeViewActivity with the five extras that open builds. They check the
 * title, toolbar colour and document view, the history row written for the file, and the reader
 * settings panel. Before each test a new FileViewModel goes into Utils.fileViewModel so that
 * opening a file can be recorded. The overlay helpers read the colour and alpha of
 * rlt_filter_mode. Opening the same file a second time within one test shows that filter, night
 * mode and purchase state carry over from one opening to the next.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.activity.OfficeViewActivity;
import com.sysafen.docx.ui.activity.PurchaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The office viewer and its reader settings panel. */
@RunWith(RobolectricTestRunner.class)
public class OfficeViewerTest extends TestSupport {

    @Before
    public void historyStore() {
        // A new history store for each test, so rows from an earlier test cannot satisfy recent.
        Utils.fileViewModel = new FileViewModel(RuntimeEnvironment.getApplication());
    }

    /** Opens the viewer with the extras ListFileAdapter.openDocument puts. */
    private static OfficeViewActivity open(File file, String type) {
        // The keys must match the ones the viewer reads; a missing size or date would fall back to
        // whatever default the viewer uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeViewActivity.class);
        intent.putExtra("file_path", file.getPath());
        intent.putExtra("file_type", type);
        intent.putExtra("file_size", file.length());
        intent.putExtra("file_title", file.getName());
        intent.putExtra("file_last_modify", file.lastModified());
        OfficeViewActivity activity = Robolectric.buildActivity(OfficeViewActivity.class, intent).setup().get();
        // Posted loading work runs before the caller reads views.
        idle();
        return activity;
    }

    private static User recent(String path) {
        // Uses the LiveData's current value, which is null until the first emission, so callers
        // poll until a match appears.
        List<User> users = FileViewModel.getAllWords().getValue();
        if (users != null) {
            for (User user : users) {
                if (user.getPath().equals(path)) {
                    return user;
                }
            }
        }
        return null;
    }

    private static View overlay(OfficeViewActivity activity) {
        return activity.findViewById(R.id.rlt_filter_mode);
    }

    private static int overlayColour(OfficeViewActivity activity) {
        // The cast assumes the overlay background is a plain ColorDrawable, as the settings are
        // expected to set it.
        return ((ColorDrawable) overlay(activity).getBackground()).getColor();
    }

    @Test
    public void opensEachOfficeTypeWithTitleToolbarColourDocumentAndRecent() throws Exception {
        // Room LiveData only runs its query while it has an active observer; this no-op observer
        // keeps getValue current for recent.
        FileViewModel.getAllWords().observeForever(users -> { });
        // Each case is paired by index with its toolbar colour; the .pptx file is opened with the
        // type "PPT".
        String[][] cases = {{"letter.docx", "DOCX"}, {"slides.pptx", "PPT"}, {"notes.txt", "TXT"}};
        int[] colours = {R.color.color_docx, R.color.color_ppt, R.color.color_txt};
        for (int i = 0; i < cases.length; i++) {
            // Sizes 1500, 1501 and 1502 make each file differ, so the size check shows the row
            // holds the length of this particular file.
            File file = storageFile(cases[i][0], 1500 + i, 1_600_000_000_000L);
            OfficeViewActivity activity = open(file, cases[i][1]);

            assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.tv_activity_office__title)).getText().toString());
            ColorDrawable toolbar = (ColorDrawable) activity.findViewById(R.id.lnl_activity_office__toolbar).getBackground();
            assertEquals(activity.getColor(colours[i]), toolbar.getColor());
            // An existing file is expected to add exactly one view to the document container.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frl_activity_office__view)).getChildCount());

            // The history write is asynchronous, so the test waits for the row before checking its
            // flag, size and type.
            idleUntil(() -> recent(file.getPath()) != null);
            User user = recent(file.getPath());
            assertTrue(user.isRecent());
            assertEquals(file.length(), user.getSizeFile());
            assertEquals(cases[i][1], user.getType());
        }
    }

    @Test
    public void missingFileAddsNoDocumentAndKeepsTheScreen() {
        // The file is never created; the viewer is expected to add no view, stay open and still
        // show the title from the extra.
        OfficeViewActivity activity = open(new File(Environment.getExternalStorageDirectory(), "gone.docx"), "DOCX");

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.frl_activity_office__view)).getChildCount());
        assertFalse(activity.isFinishing());
        assertEquals("gone.docx", ((TextView) activity.findViewById(R.id.tv_activity_office__title)).getText().toString());
    }

    @Test
    public void settingsButtonSlidesThePanelInAndTheOverlayTapSlidesItOut() throws Exception {
        OfficeViewActivity activity = open(storageFile("a.docx", 10, 0), "DOCX");
        View panel = activity.findViewById(R.id.rlt_pdf_activity_settings);
        View touch = activity.findViewById(R.id.rlt_pdf_activity_touch_settings);
        // The panel starts hidden.
        assertEquals(View.GONE, panel.getVisibility());

        // One tap is expected to show both the panel and the touch layer behind it.
        activity.findViewById(R.id.img_office_activity__setting).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, touch.getVisibility());

        touch.performClick();
        // Hiding runs after a slide animation, so the looper is advanced 500 ms before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, touch.getVisibility());
    }

    @Test
    public void nightModeAndFiltersTintTheOverlayAndAreRememberedOnTheNextOpen() throws Exception {
        File file = storageFile("a.docx", 10, 0);
        OfficeViewActivity activity = open(file, "DOCX");
        // With no saved setting the overlay is fully transparent.
        assertEquals(0f, overlay(activity).getAlpha(), 0.001f);

        // Filter rows and tint colours are paired by index; each filter is expected to set its
        // colour at alpha 0.2.
        int[] rows = {R.id.rlt_layout_settings__filter1, R.id.rlt_layout_settings__filter2,
                R.id.rlt_layout_settings__filter3, R.id.rlt_layout_settings__filter4, R.id.rlt_layout_settings__filter5};
        String[] tints = {"#FFC107", "#FF9800", "#FF7043", "#F4511E", "#BF360C"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(Color.parseColor(tints[i]), overlayColour(activity));
            assertEquals(0.2f, overlay(activity).getAlpha(), 0.001f);
        }
        // Default clears the tint by returning alpha to 0.
        activity.findViewById(R.id.rlt_layout_settings__default).performClick();
        assertEquals(0f, overlay(activity).getAlpha(), 0.001f);
        // Filter 3 is the last choice, so the next opening should come back with #FF7043 and night
        // mode off.
        activity.findViewById(R.id.rlt_layout_settings__filter3).performClick();

        OfficeViewActivity again = open(file, "DOCX");
        assertEquals(Color.parseColor("#FF7043"), overlayColour(again));
        assertEquals(0.2f, overlay(again).getAlpha(), 0.001f);
        assertFalse(((Switch) again.findViewById(R.id.sw_night_mode)).isChecked());

        ((Switch) again.findViewById(R.id.sw_night_mode)).setChecked(true);
        // Turning night mode on replaces the filter tint with black at the same 0.2 alpha.
        assertEquals(Color.BLACK, overlayColour(again));
        assertEquals(0.2f, overlay(again).getAlpha(), 0.001f);

        // A third opening should restore night mode, which takes precedence over the saved filter
        // 3.
        OfficeViewActivity night = open(file, "DOCX");
        assertTrue(((Switch) night.findViewById(R.id.sw_night_mode)).isChecked());
        assertEquals(Color.BLACK, overlayColour(night));
        assertEquals(0.2f, overlay(night).getAlpha(), 0.001f);
    }

    @Test
    public void brightnessBarSetsTheOverlayAlpha() throws Exception {
        OfficeViewActivity activity = open(storageFile("a.docx", 10, 0), "DOCX");
        SeekBar brightness = activity.findViewById(R.id.seekbar_brightness);

        // Progress 50 is expected to give alpha 0.1 in #212121, and full progress 100 is expected
        // to give alpha 0, with no tint.
        brightness.setProgress(50);
        assertEquals(0.1f, overlay(activity).getAlpha(), 0.001f);
        assertEquals(Color.parseColor("#212121"), overlayColour(activity));
        brightness.setProgress(100);
        assertEquals(0f, overlay(activity).getAlpha(), 0.001f);
    }

    @Test
    public void removeAdsOpensPurchaseAndIsHiddenOncePurchased() throws Exception {
        File file = storageFile("a.docx", 10, 0);
        OfficeViewActivity activity = open(file, "DOCX");
        View removeAds = activity.findViewById(R.id.rlt_layout_settings__remove_ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());

        // The tap should start PurchaseActivity.
        removeAds.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());

        // The purchase flag is read when the viewer opens, so only a new opening is expected to
        // hide the entry.
        SharePre.getInstance(activity).setPurchase(true);
        OfficeViewActivity paid = open(file, "DOCX");
        assertEquals(View.GONE, paid.findViewById(R.id.rlt_layout_settings__remove_ads).getVisibility());
    }
}
