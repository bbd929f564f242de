/*
 * Shows a spreadsheet file as one tab per sheet, after recording the open in the viewed-file
 * history. onCreate takes the path from the intent and inserts a User record through
 * Utils.fileViewModel. It then builds the views in initView and picks a reader by the file suffix.
 * readFileXls parses with jxl on the calling thread and gives each sheet to an XlsSheetView.
 * readFileXlsx loads the workbook with POI on a new thread, builds each sheet's TableLayout
 * through parseExcelFile and parseData, and adds its tab on the main thread. The settings panel
 * from funtionSettings is a SlideUp that the back button and the more button toggle, and
 * setTabColor recolours the tab titles on every tab change.
 */
package com.sysafen.docx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.artifex.mupdf.viewer.SettingUtils;
import com.mancj.slideup.SlideUp;
import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.dialog.RateDialog;
import com.sysafen.docx.ui.viewer.TwoDScrollView;
import com.sysafen.docx.ui.viewer.XlsSheetView;
import com.sysafen.docx.utils.AppUtils;
import com.sysafen.docx.utils.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelFileActivity extends AppCompatActivity {
    private RelativeLayout rootView;
    /**
     * Created in funtionSettings; onBackPressed and the more button both read it.
     */
    private SlideUp slideUp;
    private ImageButton btnBack, imgMore;
    private String filepath;
    private boolean isFromHandle = false;
    private FrameLayout tabcontent;
    private TabWidget tabs;
    private View mRootView;
    /**
     * Bound to R.id.sheets in initView; both readers call setup() on it and add their tabs to it.
     */
    private TabHost tabHost;
    private TabHost sheets;
    private RelativeLayout rlBar;
    private RelativeLayout rllbanner;
    private TextView tvTitle;
    /**
     * Both are reset to 0 and 1 at the start of every parseData. rowLabel is the next row's number,
     * so the first numbered row shows "1".
     */
    int numRow = 0;
    int rowLabel = 1;
    /**
     * Set in onCreate from the intent path; its suffix picks the reader and its name becomes the
     * title.
     */
    private File mFile;

    /**
     * The name and length are read from the path here, so a file that does not exist is recorded
     * with length 0.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ExcelFileActivity.class);
        intent.putExtra("file_path", path);
        // The history record reads its type, name and size from these, as openDocument puts them.
        intent.putExtra("file_type", Utils.XLS);
        intent.putExtra("file_title", new File(path).getName());
        intent.putExtra("file_size", new File(path).length());
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as start but launches with request code 998, which the caller's
     * onActivityResult receives.
     */
    public static void startForResult(Activity activity, String path) {
        Intent intent = new Intent(activity, ExcelFileActivity.class);
        intent.putExtra("file_path", path);
        // The history record reads its type, name and size from these, as openDocument puts them.
        intent.putExtra("file_type", Utils.XLS);
        intent.putExtra("file_title", new File(path).getName());
        intent.putExtra("file_size", new File(path).length());
        activity.startActivityForResult(intent, 998);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel_view);

        rllbanner = findViewById(R.id.rll_banner);
        AdsControl.showBannerWithView(findViewById(R.id.card_view_native), this);

        // Set only on KitKat and up. Using the same value as mask sets that flag and leaves other
        // flags untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        final Intent intent = getIntent();

        filepath = intent.getStringExtra("file_path");
        // Without a path there is nothing to show or record, so the screen closes.
        if (filepath == null) {
            finish();
            return;
        }
        String file_type = intent.getStringExtra("file_type");
        long file_size = intent.getLongExtra("file_size", 0);
        String file_title = intent.getStringExtra("file_title");
        long file_last_modify = intent.getLongExtra("file_last_modify", 0);

        Date date = Calendar.getInstance().getTime();
        // Every open with a path adds a history record stamped with the current time in epoch
        // milliseconds, before the file is checked to exist or is parsed.
        User user = new User(filepath, file_type, file_title, false, true, file_size, date.getTime());
        Utils.fileViewModel.insert(user);

        if (filepath != null) {
            mFile = new File(filepath);
        }

        // Must come before the readers, which call tabHost.setup() and add tabs, and before any
        // back press, which reads slideUp.
        initView();

        // The match is case-sensitive, so only a lower-case .xls suffix takes the jxl path; every
        // other name, including .XLS, goes to the POI reader.
        if (mFile.getAbsolutePath().endsWith(".xls")) {
            readFileXls(mFile);
        } else {
            readFileXlsx(mFile);
        }

        // isFile is false for a missing path, so the title is set only for an existing regular
        // file.
        if (mFile != null && mFile.isFile()) {
            tvTitle.setText(mFile.getName());
        }
    }


    /**
     * Below Lollipop this does nothing; from Lollipop on, the window must draw system bar
     * backgrounds for setStatusBarColor to take effect.
     */
    public void updateStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Reads a BIFF workbook with jxl on the calling thread and adds one tab per sheet in workbook
     * order. Open and parse failures are only printed, never rethrown, and leave no tabs.
     */
    public void readFileXls(File file) {
        FileInputStream path = null;
        Workbook wb = null;
        try {
            path = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning here means the finally block below never has to close a null stream.
            return;
        }
        try {
            wb = Workbook.getWorkbook(path);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        } finally {
            // jxl has read the whole stream by now.
            try {
                path.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (wb == null) {
            return;
        }

        // A TabHost found by id must have setup() called before addTab.
        tabHost.setup();
        for (Sheet sheet : wb.getSheets()) {
            TabHost.TabSpec spec = tabHost.newTabSpec(sheet.getName());
            // TabHost calls the factory when it needs the tab's view, so each XlsSheetView is
            // built then from the captured jxl Sheet.
            spec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    XlsSheetView view = new XlsSheetView(ExcelFileActivity.this);
                    view.setSheet(sheet);
                    return view;
                }
            });
            // The padding spaces widen the tab label; the xlsx reader labels its tabs the same
            // way.
            spec.setIndicator("    " + sheet.getName() + "    ");
            tabHost.addTab(spec);
        }
    }

    /**
     * The Observable is cold, so the file is read on a fresh thread only once something
     * subscribes, and the single workbook is delivered on the main thread, where tabs may be
     * added. If xssfSheets returns null, the RxJava 2 emitter turns the null into onError, so
     * readFileXlsx's error branch runs and no tabs are added.
     */
    public io.reactivex.Observable oPenInputStream(final File myFile) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<XSSFWorkbook>() {
            @Override
            public void subscribe(ObservableEmitter<XSSFWorkbook> emitter) {
                emitter.onNext(xssfSheets(myFile));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the whole .xlsx package into memory through POI; an IOException is printed and the
     * method returns null instead of throwing.
     */
    private XSSFWorkbook xssfSheets(File file) {
        FileInputStream path = null;
        XSSFWorkbook wb = null;

        try {
            path = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            wb = new XSSFWorkbook(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wb;
    }

    /**
     * Builds a grid with a letter header row, then each sheet row prefixed by its number label.
     * Rows are taken by index up to the last row, blank rows included, and each row's width runs to
     * its own last cell, so rows can differ in length. Sheets parse one at a time, as they share
     * numRow and rowLabel.
     */
    private synchronized TableLayout parseData(XSSFSheet mySheet, XSSFWorkbook myWorkBook, Context context) {
        TableLayout tableLayout = new TableLayout(context);
        numRow = 0;
        rowLabel = 1;
        // getLastRowNum is a zero-based index, so adding 1 gives a count, and the physical-row
        // check makes an empty sheet give 0. For example, rows stored at indexes 0 and 4 give
        // rowTotal 5, with indexes 1 to 3 drawn as empty rows.
        int rowTotal = mySheet.getPhysicalNumberOfRows() == 0 ? 0 : mySheet.getLastRowNum() + 1;
        // A single evaluator serves every cell of the sheet, so formula cells show their computed
        // result in getCellAsString.
        XSSFFormulaEvaluator evaluator = myWorkBook.getCreationHelper().createFormulaEvaluator();

        // Header letters cover only columns A to Z; from the 27th column on, the header cell is
        // added but left blank.
        char[] alphabet = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        for (int r = 0; r < rowTotal; r++) {
            TableRow tableRow = new TableRow(context);
            Row row = mySheet.getRow(r);
            // A blank row has no Row object; getLastCellNum() is -1 for a row without cells.
            int colTotal = row == null ? 0 : row.getLastCellNum();
            // Column header row with letters above the first row
            if (r == 0) {
                // The header row starts with an empty corner cell that sits above the column of
                // row numbers.
                TableRow tableRow0 = new TableRow(context);
                TextView textView = new TextView(context);
                textView.setText("");
                textView.setTextColor(Color.BLACK);
                textView.setPadding(20, 10, 20, 10);
                textView.setBackgroundResource(R.drawable.custom_bg_text_2);
                tableRow0.addView(textView);
                // Header width follows row 0's last cell, so columns present only in later rows
                // get no letter.
                for (int c0 = 0; c0 < colTotal; c0++) {
                    Log.e("xxx", "createTabContent: " + c0);
                    TextView textView0 = new TextView(context);
                    if(c0 < alphabet.length) {
                        textView0.setText(String.valueOf(alphabet[c0]).toUpperCase());
                    }
                    textView0.setTextColor(Color.BLACK);
                    textView0.setPadding(20, 10, 20, 10);
                    textView0.setBackgroundResource(R.drawable.custom_bg_text_2);
                    tableRow0.addView(textView0);
                }

                tableLayout.addView(tableRow0);
            }
            for (int c = 0; c < colTotal; c++) {
                // The number label is added only when c is 0, so a row with no cells gets no label
                // and rowLabel does not advance. For example, with rows 0 and 2 filled and row 1
                // blank, the filled rows show 1 and 2.
                if (c == 0) {
                    TableRow tableRow1 = new TableRow(context);
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(rowLabel).toUpperCase());
                    textView.setTextColor(Color.BLACK);
                    textView.setPadding(20, 10, 20, 10);
                    textView.setBackgroundResource(R.drawable.custom_bg_text_2);
                    tableRow.addView(textView);
                    rowLabel++;

                    tableLayout.addView(tableRow1);
                }
                Log.e("xxx", "createTabContent2: " + c);
                // A missing cell comes back as an empty string, so the cells after it keep their
                // column position.
                String data = getCellAsString(row, c, evaluator);
                TextView textView = new TextView(context);
                textView.setText(data);
                textView.setTextColor(Color.BLACK);

                if (r == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                }

                textView.setPadding(20, 10, 20, 10);

                // Data cells use custom_bg_text, while the header and row-number cells use
                // custom_bg_text_2, which sets them apart.
                textView.setBackgroundResource(R.drawable.custom_bg_text);
                tableRow.addView(textView);
            }
            // Added even when it has no cells, so a blank sheet row still takes a row of the
            // table.
            tableLayout.addView(tableRow);
        }

        return tableLayout;
    }


    /**
     * Evaluates the cell first, so a formula cell yields its result, then formats by the result
     * type. Booleans print as true or false, date-formatted numbers as dd/MM/yy, other numbers as
     * Java doubles, and strings as they are. Blank, error and any other result types give an empty
     * string. So does a NullPointerException, such as a missing cell causes when its evaluated
     * value is null.
     */
    private String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        String value = "";
        try {
            Cell cell = row.getCell(c);
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType()) {
                case Cell.CELL_TYPE_BOOLEAN:
                    value = "" + cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue.getNumberValue();
                        // SimpleDateFormat and getJavaDate use the device's default locale and
                        // time zone.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    } else {
                        // Java's double-to-string always adds a fraction part, so 42 shows as
                        // 42.0, and values of ten million or more use exponent form, such as
                        // 1.0E7.
                        value = "" + numericValue;
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = "" + cellValue.getStringValue();
                    break;
                default:
            }
        } catch (NullPointerException e) {

        }
        return value;
    }

        /**
         * Runs parseData on a new thread for each sheet and delivers the table on the main thread.
         * parseData is synchronized on the activity, so the sheets of one workbook are built one
         * after another even though each has its own thread.
         */
        public io.reactivex.Observable parseExcelFile(final XSSFSheet mySheet, final XSSFWorkbook myWorkBook, final Context context) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<TableLayout>() {
            @Override
            public void subscribe(ObservableEmitter<TableLayout> emitter) {
                emitter.onNext(parseData(mySheet, myWorkBook, context));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each sheet's tab is added in its own onNext, so tabs appear as tables finish. Lock order
     * between the per-sheet threads is not fixed, so the tab order need not match the workbook
     * order.
     */
    private void readFileXlsx(File myFile) {
        showDialog();
        tabHost.setup();

        try {
            oPenInputStream(myFile).subscribe(new io.reactivex.Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    XSSFWorkbook myWorkBook = (XSSFWorkbook) o;
                    // Iterating an XSSFWorkbook walks its sheets in workbook order, and each one
                    // gets its own parse subscription.
                    for (XSSFSheet mySheet : myWorkBook) {
                        TabHost.TabSpec tabSpec = tabHost.newTabSpec(mySheet.getSheetName());
                        // Created on the main thread here; the table is placed into it only when
                        // TabHost asks for the tab's content.
                        TwoDScrollView twoDScrollView = new TwoDScrollView(ExcelFileActivity.this);
                        parseExcelFile(mySheet, myWorkBook, ExcelFileActivity.this).subscribe(new io.reactivex.Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object key) {

                                tabSpec.setContent(new TabHost.TabContentFactory() {
                                    @Override
                                    public View createTabContent(String arg0) {
                                        twoDScrollView.addView((TableLayout) key);
                                        return twoDScrollView;
                                    }
                                });
                                tabSpec.setIndicator("    " + mySheet.getSheetName() + "    ");
                                tabHost.addTab(tabSpec);

                                ((TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#00BFA5"));
                                // The listener is replaced for each sheet, but every version only
                                // calls setTabColor, so whichever one was set last behaves the
                                // same.
                                tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                                    @Override
                                    public void onTabChanged(String tabId) {
                                        setTabColor(tabHost);
                                    }
                                });
                                dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A sheet that fails to parse adds no tab, while the other sheets'
                                // subscriptions carry on.
                                dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Reached when the workbook could not be loaded, including the null-workbook
                    // case, so no tabs are created.
                    dismissDialog();
                }

                @Override
                public void onComplete() {
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Paints every tab title black, then the current tab's title in the accent colour, so after
     * any change exactly the selected title is highlighted. Each title is the android.R.id.title
     * TextView in the tab's indicator view.
     */
    public static void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            ((TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.BLACK);
        }
        ((TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#00BFA5"));
    }

    @Override
    public void onBackPressed() {
        if (slideUp.isVisible())
            slideUp.animateOut();
        else {
            if (AppUtils.isShowRate(this)) {
                RateDialog.showDialog(ExcelFileActivity.this);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        tabHost = findViewById(R.id.sheets);
        rlBar = findViewById(R.id.rl_bar);
        btnBack = findViewById(R.id.btn_back);
        imgMore = findViewById(R.id.img_more);
        tvTitle = findViewById(R.id.tv_title);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button goes through the same panel and rating checks as the
                // system back key.
                onBackPressed();
            }
        });
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideUp.isVisible())
                    slideUp.animateOut();
                else
                    slideUp.animateIn();
            }
        });

        // Builds slideUp, which the more button's listener above reads when it is tapped.
        funtionSettings();
    }

    /**
     * The six filter rows and their six labels go to SettingUtils in the same order, so list index
     * i is filter number i, with index 0 the default row.
     */
    private void funtionSettings() {
        RelativeLayout rlt_layout_settings = findViewById(R.id.rlt_pdf_activity_settings);
        RelativeLayout rltTouchSettings = findViewById(R.id.rlt_pdf_activity_touch_settings);

        RelativeLayout rltDefault = findViewById(R.id.rlt_layout_settings__default);
        RelativeLayout rltFilter1 = findViewById(R.id.rlt_layout_settings__filter1);
        RelativeLayout rltFilter2 = findViewById(R.id.rlt_layout_settings__filter2);
        RelativeLayout rltFilter3 = findViewById(R.id.rlt_layout_settings__filter3);
        RelativeLayout rltFilter4 = findViewById(R.id.rlt_layout_settings__filter4);
        RelativeLayout rltFilter5 = findViewById(R.id.rlt_layout_settings__filter5);

        ArrayList<RelativeLayout> rltFilter = new ArrayList<>();
        rltFilter.add(rltDefault);
        rltFilter.add(rltFilter1);
        rltFilter.add(rltFilter2);
        rltFilter.add(rltFilter3);
        rltFilter.add(rltFilter4);
        rltFilter.add(rltFilter5);

        TextView txtDefault = findViewById(R.id.tv_layout_settings__default);
        TextView txtFilter1 = findViewById(R.id.tv_layout_settings__filter1);
        TextView txtFilter2 = findViewById(R.id.tv_layout_settings__filter2);
        TextView txtFilter3 = findViewById(R.id.tv_layout_settings__filter3);
        TextView txtFilter4 = findViewById(R.id.tv_layout_settings__filter4);
        TextView txtFilter5 = findViewById(R.id.tv_layout_settings__filter5);

        ArrayList<TextView> txtFilter = new ArrayList<>();
        txtFilter.add(txtDefault);
        txtFilter.add(txtFilter1);
        txtFilter.add(txtFilter2);
        txtFilter.add(txtFilter3);
        txtFilter.add(txtFilter4);
        txtFilter.add(txtFilter5);

        final Switch swNightMode = findViewById(R.id.sw_night_mode);
        final SeekBar seekBarBrightness = findViewById(R.id.seekbar_brightness);

        RelativeLayout rltRemoveAds = findViewById(R.id.rlt_layout_settings__remove_ads);

        final RelativeLayout rltFilterMode = findViewById(R.id.rlt_filter_mode);


        slideUp = new SlideUp(rlt_layout_settings);
        // The panel starts hidden with no animation.
        slideUp.hideImmediately();
        slideUp.setSlideListener(new SlideUp.SlideListener() {
            @Override
            public void onSlideDown(float percent) {

            }

            @Override
            public void onVisibilityChanged(int visibility) {
                // The touch area behind the panel is visible only while the panel is, and tapping
                // it closes the panel.
                if (visibility == View.GONE) {
                    rltTouchSettings.setVisibility(View.GONE);
                } else if (visibility == View.VISIBLE) {
                    rltTouchSettings.setVisibility(View.VISIBLE);
                }
            }
        });

        rltRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExcelFileActivity.this, PurchaseActivity.class));
            }
        });

        // Read once at setup: once a purchase is recorded, the remove-ads row stays hidden for
        // this screen.
        boolean isPurchase = SharePre.getInstance(this).isPurchase();
        rltRemoveAds.setVisibility(isPurchase ? View.GONE : View.VISIBLE);

        rltTouchSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.animateOut();
            }
        });

        final SettingUtils settingUtils = new SettingUtils(rltFilterMode, this, rltFilter, txtFilter, seekBarBrightness);

        // The saved night mode is applied at start, and the saved filter only when night mode is
        // off, so the two are never both applied at start.
        final boolean isNightMode = settingUtils.isNightMode();
        swNightMode.setChecked(isNightMode);
        settingUtils.setNightMode(isNightMode);
        if (!isNightMode) {
            settingUtils.setUpFilter(SharePre.getInstance(this).getFilterReader());
        }

        swNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.log("dddddddddd " + isChecked);
                settingUtils.setNightMode(isChecked);
            }
        });

        for (int i = 0; i < rltFilter.size(); i++) {
            // finalI fixes the loop index, so each row's listener applies its own filter number.
            final int finalI = i;
            rltFilter.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingUtils.setUpFilter(finalI);
                }
            });
        }
    }

    private void dismissDialog() {

    }

    private void showDialog() {

    }
}
