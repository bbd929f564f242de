/*
 * Drives ExcelFileActivity under Robolectric on workbooks the tests build themselves: .xlsx files
 * with POI and .xls files with jxl. Each test opens the viewer with the same extras, lets the
 * TabHost fill, then walks a tab's view tree and checks sheet names, column letters, row numbers
 * and cell text. Several tests also check that the opened file reaches the Recent history kept by
 * FileViewModel. They further cover unreadable or missing files, an intent with no path, the
 * static start helper, and the rate prompt shown on back. The two empty shadows put in @Config let
 * the real TabHost code fill the TabWidget.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.activity.ExcelFileActivity;
import com.sysafen.docx.ui.dialog.RateDialog;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** The sheet viewer, .xlsx through POI and .xls through jxl. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SheetViewerTest.RealTabHost.class, SheetViewerTest.RealTabSpec.class})
public class SheetViewerTest extends TestSupport {

    /**
     * Lets TabHost and its TabSpec run their own code, as on a device: Robolectric's default
     * shadows keep the tabs in a list of their own and never fill the TabWidget the viewer reads.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Both shadows must be listed in @Config; with only one, tab indicators still would not reach
    // the TabWidget that sheetTexts reads.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Before
    public void historyStore() {
        // TestSupport sets fileViewModel to null before each test, so a fresh store is set here
        // before any viewer opens and records its file.
        Utils.fileViewModel = new FileViewModel(RuntimeEnvironment.getApplication());
    }

    /** Opens the viewer with the extras ListFileAdapter.openDocument puts for XLS. */
    private static ExcelFileActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcelFileActivity.class);
        intent.putExtra("file_path", file.getPath());
        intent.putExtra("file_type", "XLS");
        intent.putExtra("file_size", file.length());
        intent.putExtra("file_title", file.getName());
        intent.putExtra("file_last_modify", file.lastModified());
        // setup() takes the activity through create, start and resume, so the sheets are requested
        // before it returns.
        return Robolectric.buildActivity(ExcelFileActivity.class, intent).setup().get();
    }

    /** The texts of the tab whose indicator names this sheet, after switching to it. */
    private static List<String> sheetTexts(TabHost tabHost, String sheet) {
        // Finds the tab by the title text in its indicator; trim keeps surrounding spaces from
        // defeating the match.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView title = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (title.getText().toString().trim().equals(sheet)) {
                // Only the selected tab's content is returned by getCurrentView, so the tab is
                // selected before its texts are read.
                tabHost.setCurrentTab(i);
                List<String> texts = new ArrayList<>();
                collect(tabHost.getCurrentView(), texts);
                return texts;
            }
        }
        // Fails with the sheet name when no indicator carries it.
        throw new AssertionError("no tab " + sheet);
    }

    // Collects depth-first in child order, keeping repeats, so one text may appear several times.
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean inRecent(String path) {
        return recent(path) != null;
    }

    private static User recent(String path) {
        // The LiveData value is null until the history has been loaded; that is read as not
        // recorded. Only entries flagged recent for this exact path count.
        List<User> users = FileViewModel.getAllWords().getValue();
        return users == null ? null : users.stream().filter(u -> u.getPath().equals(path) && u.isRecent()).findFirst().orElse(null);
    }

    @Test
    public void xlsxShowsOneTabPerSheetWithItsCellsAndIsRecorded() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "prices.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            CreationHelper helper = workbook.getCreationHelper();
            CellStyle dateStyle = workbook.createCellStyle();
            // The cell carries a yyyy-mm-dd format, yet the check below expects "25/12/20", so the
            // viewer must format dates itself as day/month/year.
            dateStyle.setDataFormat(helper.createDataFormat().getFormat("yyyy-mm-dd"));
            XSSFSheet first = workbook.createSheet("Goods");
            Row head = first.createRow(0);
            String[] heads = {"Item", "Count", "Double", "Bought"};
            for (int c = 0; c < heads.length; c++) {
                head.createCell(c).setCellValue(heads[c]);
            }
            Row row = first.createRow(1);
            row.createCell(0).setCellValue("Pen");
            row.createCell(1).setCellValue(3);
            // With B2 = 3 the formula evaluates to 6, and numbers are expected with one decimal,
            // giving "3.0" and "6.0".
            row.createCell(2).setCellFormula("B2*2");
            // Calendar months count from zero, so 11 is December: 2020-12-25.
            row.createCell(3).setCellValue(new GregorianCalendar(2020, 11, 25).getTime());
            row.getCell(3).setCellStyle(dateStyle);
            workbook.createSheet("Notes").createRow(0).createCell(0).setCellValue("Paid");
            workbook.write(out);
        }
        // An observer keeps the history LiveData active, so its value is updated for inRecent;
        // with no observer it would stay null.
        FileViewModel.getAllWords().observeForever(users -> { });
        ExcelFileActivity activity = open(file);
        TabHost tabHost = activity.findViewById(R.id.sheets);

        // .xlsx tabs appear only after background work, so the looper runs until both sheets have
        // tabs.
        idleUntil(() -> tabHost.getTabWidget().getChildCount() == 2);
        List<String> goods = sheetTexts(tabHost, "Goods");
        // A to D are the column headers for the four filled columns.
        for (String text : new String[]{"A", "B", "C", "D", "Item", "Pen", "3.0", "6.0", "25/12/20"}) {
            assertTrue(text + " in " + goods, goods.contains(text));
        }
        List<String> notes = sheetTexts(tabHost, "Notes");
        assertTrue(notes.contains("Paid"));
        assertEquals("prices.xlsx", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        idleUntil(() -> inRecent(file.getPath()));
        // Each sheet numbers its own rows from 1.
        assertTrue("row numbers in " + goods, goods.contains("1") && goods.contains("2") && !goods.contains("3"));
        assertTrue("row numbers in " + notes, notes.contains("1"));
    }

    @Test
    public void xlsxShowsTheCellsAfterABlankRowAndAnEmptyCell() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "gaps.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet("Gaps");
            Row head = sheet.createRow(0);
            head.createCell(0).setCellValue("Name");
            head.createCell(2).setCellValue("Total");
            // Row index 1 is left out and header cell B is empty, so the viewer must read past
            // both gaps to show column C and "Ann".
            sheet.createRow(2).createCell(0).setCellValue("Ann");
            workbook.write(out);
        }
        TabHost tabHost = open(file).findViewById(R.id.sheets);

        idleUntil(() -> tabHost.getTabWidget().getChildCount() == 1);
        List<String> texts = sheetTexts(tabHost, "Gaps");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("C", "Name", "Total", "Ann")));
    }

    /** A corrupt or missing .xls leaves the screen up with no sheet; no path at all closes it. */
    @Test
    public void unreadableXlsShowsNoSheetAndNoPathCloses() throws Exception {
        // Twenty 'x' characters under an .xls name are not a workbook; the second file, gone.xls,
        // is never written.
        File corrupt = storageFile("broken.xls", 20, 1000);
        for (File file : new File[]{corrupt, new File(corrupt.getParent(), "gone.xls")}) {
            ExcelFileActivity activity = open(file);
            assertFalse(file.getName(), activity.isFinishing());
            // A null current view means no tab was added.
            assertNull(file.getName(), ((TabHost) activity.findViewById(R.id.sheets)).getCurrentView());
        }
        // With no extras at all, the viewer must finish at once.
        Intent noPath = new Intent(RuntimeEnvironment.getApplication(), ExcelFileActivity.class);
        assertTrue(Robolectric.buildActivity(ExcelFileActivity.class, noPath).setup().get().isFinishing());
    }

    private static File xls() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "scores.xls");
        // jxl takes the column before the row, so Label(1, 0) is cell B1.
        WritableWorkbook workbook = jxl.Workbook.createWorkbook(file);
        WritableSheet alpha = workbook.createSheet("Alpha", 0);
        alpha.addCell(new Label(0, 0, "Name"));
        alpha.addCell(new Label(1, 0, "Score"));
        alpha.addCell(new Label(0, 1, "Ann"));
        // The whole number 42 is expected as "42", unlike the "3.0" that POI cells show.
        alpha.addCell(new jxl.write.Number(1, 1, 42));
        WritableSheet beta = workbook.createSheet("Beta", 1);
        beta.addCell(new Label(0, 0, "Bob"));
        beta.addCell(new jxl.write.Number(1, 0, 5.5));
        // The workbook is written and closed before the viewer reads the file.
        workbook.write();
        workbook.close();
        return file;
    }

    @Test
    public void xlsShowsOneTabPerSheetWithItsCells() throws Exception {
        ExcelFileActivity activity = open(xls());
        TabHost tabHost = activity.findViewById(R.id.sheets);

        // No wait is needed: .xls tabs already exist once setup returns.
        assertEquals(2, tabHost.getTabWidget().getChildCount());
        List<String> alpha = new ArrayList<>();
        collect(tabHost.getCurrentView(), alpha);
        for (String text : new String[]{"A", "B", "1", "2", "Name", "Ann", "42"}) {
            assertTrue(text + " in " + alpha, alpha.contains(text));
        }
        // Tab 1 is Beta, so tabs follow the workbook's sheet order.
        tabHost.setCurrentTab(1);
        List<String> beta = new ArrayList<>();
        collect(tabHost.getCurrentView(), beta);
        // Ann is absent, so each tab shows only its own sheet.
        assertTrue(beta.toString(), beta.contains("Bob") && beta.contains("5.5") && !beta.contains("Ann"));
        assertEquals("scores.xls", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void startHandsOnThePath() throws Exception {
        File file = xls();
        FileViewModel.getAllWords().observeForever(users -> { });
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start is handed only a path; the intent it fires is captured and used to open the
        // viewer, so the title and the Recent entry come from that path alone.
        ExcelFileActivity.start(caller, file.getPath());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ExcelFileActivity activity = Robolectric.buildActivity(ExcelFileActivity.class, intent).setup().get();

        TabHost tabHost = activity.findViewById(R.id.sheets);
        assertEquals(2, tabHost.getTabWidget().getChildCount());
        assertEquals("scores.xls", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Recorded with the type and name the Recent list shows.
        idleUntil(() -> inRecent(file.getPath()));
        // The Recent entry must carry type "XLS" and the file name, as the Recent list shows them.
        assertEquals("XLS", recent(file.getPath()).getType());
        assertEquals("scores.xls", recent(file.getPath()).getNameFile());
    }

    @Test
    public void backShowsTheRatePromptFirstAndClosesOnceRated() throws Exception {
        File file = xls();
        ExcelFileActivity activity = open(file);
        // The first back press shows the RateDialog instead of closing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        assertFalse(activity.isFinishing());

        // This is the data.save preference store, separate from the ads one; once the rating flag
        // is stored, the next viewer closes on back.
        SharePre.getInstance(activity).setShowRate(true);
        ExcelFileActivity rated = open(file);
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }
}
