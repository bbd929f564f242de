/*
 * Opens a document in an IOffice viewer and adds a slide-up reader-settings panel. initView first
 * calls funtionSettings to build the panel and its filter and night-mode controls. It then records
 * the opened file through FileViewModel, tints the toolbar by file type and creates an IOffice
 * whose openFileFinish callback adds the rendered view to the layout. The slideUp field is created
 * in funtionSettings and used later by onBackPressed, so the panel has to exist before the back
 * button can be handled.
 */
package com.sysafen.docx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.artifex.mupdf.viewer.SettingUtils;
import com.mancj.slideup.SlideUp;
import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.dialog.RateDialog;
import com.sysafen.docx.ui.viewer.AppTextView;
import com.sysafen.docx.utils.AppUtils;
import com.sysafen.docx.utils.LogUtils;
import com.wxiwei.office.IOffice;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OfficeViewActivity extends BaseAppCompatActivity {


    private RelativeLayout frlActivityOfficeView;
    private ViewAnimator vaOfficeActivityAnim;
    private IOffice iOffice;
    private LinearLayout lnlOfficeActivityToolbar;
    private AppTextView tvOfficeActivityTitle;
    private ImageButton imgOfficeActivityBack;
    private boolean isShowButton = true;
    /**
     * Created in funtionSettings; onBackPressed and the settings button both read its visibility
     * to decide whether to close the panel.
     */
    private SlideUp slideUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_view);
        initView();
    }

    /**
     * Wires the settings panel. The six filter rows and their labels go into two parallel lists,
     * and the position in each list is the filter index passed to SettingUtils. A full-screen
     * touch layer is shown and hidden together with the panel, so a tap outside the panel closes
     * it.
     */
    private void funtionSettings() {
        RelativeLayout rltMainSetting = findViewById(R.id.rlt_pdf_activity_settings);
        RelativeLayout rltTouchSetting = findViewById(R.id.rlt_pdf_activity_touch_settings);
        RelativeLayout rltLayoutSettingDefault = findViewById(R.id.rlt_layout_settings__default);
        RelativeLayout rltLayoutSettingFilter1 = findViewById(R.id.rlt_layout_settings__filter1);
        RelativeLayout rltLayoutSettingFilter2 = findViewById(R.id.rlt_layout_settings__filter2);
        RelativeLayout rltLayoutSettingFilter3 = findViewById(R.id.rlt_layout_settings__filter3);
        RelativeLayout rltLayoutSettingFilter4 = findViewById(R.id.rlt_layout_settings__filter4);
        RelativeLayout rltLayoutSettingFilter5 = findViewById(R.id.rlt_layout_settings__filter5);
        // The order matters: index 0 is the default row and 1 to 5 are filters 1 to 5, the same
        // indices that SettingUtils.setUpFilter receives.
        ArrayList<RelativeLayout> lstDataRlt = new ArrayList<>();
        lstDataRlt.add(rltLayoutSettingDefault);
        lstDataRlt.add(rltLayoutSettingFilter1);
        lstDataRlt.add(rltLayoutSettingFilter2);
        lstDataRlt.add(rltLayoutSettingFilter3);
        lstDataRlt.add(rltLayoutSettingFilter4);
        lstDataRlt.add(rltLayoutSettingFilter5);
        TextView tvLayoutSettingDefault = findViewById(R.id.tv_layout_settings__default);
        TextView tvLayoutSettingFilter1 = findViewById(R.id.tv_layout_settings__filter1);
        TextView tvLayoutSettingFilter2 = findViewById(R.id.tv_layout_settings__filter2);
        TextView tvLayoutSettingFilter3 = findViewById(R.id.tv_layout_settings__filter3);
        TextView tvLayoutSettingFilter4 = findViewById(R.id.tv_layout_settings__filter4);
        TextView tvLayoutSettingFilter5 = findViewById(R.id.tv_layout_settings__filter5);
        ArrayList<TextView> lstDataTv = new ArrayList<>();
        lstDataTv.add(tvLayoutSettingDefault);
        lstDataTv.add(tvLayoutSettingFilter1);
        lstDataTv.add(tvLayoutSettingFilter2);
        lstDataTv.add(tvLayoutSettingFilter3);
        lstDataTv.add(tvLayoutSettingFilter4);
        lstDataTv.add(tvLayoutSettingFilter5);
        ImageButton imgOfficeActivitySetting = findViewById(R.id.img_office_activity__setting);
        Switch sw_night_mode = findViewById(R.id.sw_night_mode);
        SeekBar seekBarBrightess = findViewById(R.id.seekbar_brightness);
        RelativeLayout rltLayoutSettingRemoveAds = findViewById(R.id.rlt_layout_settings__remove_ads);
        RelativeLayout rltItemFilterMode = findViewById(R.id.rlt_filter_mode);
        slideUp = new SlideUp(rltMainSetting);
        // Starts hidden without animation, so the panel is not visible when the document first
        // opens.
        slideUp.hideImmediately();
        slideUp.setSlideListener(new SlideUp.SlideListener() {
            @Override
            public void onSlideDown(float v) {

            }

            @Override
            public void onVisibilityChanged(int visibility) {
                // The touch layer copies the panel's visibility; other values, such as INVISIBLE,
                // leave the layer unchanged.
                if (visibility == View.GONE) {
                    rltTouchSetting.setVisibility(View.GONE);
                } else if (visibility == View.VISIBLE) {
                    rltTouchSetting.setVisibility(View.VISIBLE);
                }
            }
        });

        rltLayoutSettingRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfficeViewActivity.this, PurchaseActivity.class));
            }
        });
        boolean isPurchase = SharePre.getInstance(OfficeViewActivity.this).isPurchase();
        // Users who have bought the remove-ads purchase do not see the row that opens
        // PurchaseActivity.
        int visibleAdsRsm = isPurchase ? View.GONE : View.VISIBLE;
        rltLayoutSettingRemoveAds.setVisibility(visibleAdsRsm);
        rltTouchSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp.animateOut();
            }
        });
        SettingUtils settingUtils = new SettingUtils(rltItemFilterMode, OfficeViewActivity.this, lstDataRlt, lstDataTv, seekBarBrightess);
        // The saved night mode is applied to both the switch and the reader. The saved colour
        // filter is applied only when night mode is off.
        boolean isNightMode = settingUtils.isNightMode();
        sw_night_mode.setChecked(isNightMode);
        settingUtils.setNightMode(isNightMode);
        if (!isNightMode) {
            settingUtils.setUpFilter(SharePre.getInstance(OfficeViewActivity.this).getFilterReader());
        }
        sw_night_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.log("dddddddddd " + isChecked);
                settingUtils.setNightMode(isChecked);

            }
        });
        imgOfficeActivitySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideUp.isVisible()) {
                    slideUp.animateOut();
                } else {
                    slideUp.animateIn();
                }
            }
        });
        for (int i = 0; i < lstDataRlt.size(); i++) {
            // A copy of the loop index that the click listener can capture, so row i always
            // applies filter i.
            int finalI = i;
            lstDataRlt.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingUtils.setUpFilter(finalI);
                }
            });
        }
    }

    /**
     * Reads the file details from the launching Intent and records the file through FileViewModel.
     * It then styles the toolbar and opens the file with IOffice. "file_type" must be non-null,
     * because equalsIgnoreCase is called on it.
     */
    private void initView() {
        frlActivityOfficeView = findViewById(R.id.frl_activity_office__view);
        vaOfficeActivityAnim = findViewById(R.id.document_activity__animation);
        lnlOfficeActivityToolbar = findViewById(R.id.lnl_activity_office__toolbar);
        tvOfficeActivityTitle = findViewById(R.id.tv_activity_office__title);
        imgOfficeActivityBack = findViewById(R.id.img_activity_office__back);
        // Runs before anything else that uses slideUp, because onBackPressed calls
        // slideUp.isVisible().
        funtionSettings();
        Intent intent = getIntent();
        String pathFile = intent.getStringExtra("file_path");
        String typeFile = intent.getStringExtra("file_type");
        long sizeFile = intent.getLongExtra("file_size", 0);
        String nameFile = intent.getStringExtra("file_title");
        long lastModify = intent.getLongExtra("file_last_modify", 0);

        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // The stored time is the moment the file was opened, not the file's own modification time.
        FileViewModel.insert(new User(pathFile, typeFile, nameFile, false, true, sizeFile, date.getTime()));
        AdsControl.showBannerWithView(findViewById(R.id.card_view_native), OfficeViewActivity.this);
        // Only DOCX, PPT and TXT get a toolbar colour here; other types keep the colour from the
        // layout.
        if (typeFile.equalsIgnoreCase("DOCX")) {
            lnlOfficeActivityToolbar.setBackgroundColor(getResources().getColor(R.color.color_docx));
        } else if (typeFile.equalsIgnoreCase("PPT")) {
            lnlOfficeActivityToolbar.setBackgroundColor(getResources().getColor(R.color.color_ppt));
        } else if (typeFile.equalsIgnoreCase("TXT")) {
            lnlOfficeActivityToolbar.setBackgroundColor(getResources().getColor(R.color.color_txt));
        }

        imgOfficeActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvOfficeActivityTitle.setText(nameFile);
        iOffice = new IOffice() {
            @Override
            public Activity getActivity() {
                return OfficeViewActivity.this;
            }

            @Override
            public String getAppName() {
                return OfficeViewActivity.this.getResources().getString(R.string.app_name);
            }

            @Override
            public File getTemporaryDirectory() {
                // getExternalFilesDir returns null when shared storage is not available; in that
                // case the app's internal files directory is used instead.
                File dir = getExternalFilesDir(null);
                if (dir != null) {
                    return dir;
                } else {
                    return getFilesDir();
                }
            }

            @Override
            public void completeLayout() {
                // Only logs on the UI thread; the library's own handling still runs through super.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", "run:aaa ");
                    }
                });
                super.completeLayout();
            }

            @Override
            public boolean isChangePage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("TAG", "run:bbbbbb ");
                    }
                });
                return super.isChangePage();
            }

            // Called once the document has loaded. It resets the document view's zoom to 1 and
            // adds that view, centred, to the container, which is what makes the document visible.
            @Override
            public void openFileFinish() {
                RelativeLayout.LayoutParams lpforIOffice = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lpforIOffice.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL);

                frlActivityOfficeView.setGravity(Gravity.CENTER);

                getView().setZoom(1f, false);

                frlActivityOfficeView.addView(getView(), lpforIOffice);


            }

            @Override
            public void error(int index) {
                super.error(index);

            }
        };
        iOffice.openFile(pathFile);

    }

    /**
     * Slides the animator in from above over 200 ms: with a height of 120 px it moves from y =
     * -120 to 0. It becomes visible when the animation starts.
     */
    private void showButton() {
        Animation animationUpToDown = new TranslateAnimation(0, 0, -vaOfficeActivityAnim.getHeight(), 0);
        animationUpToDown.setDuration(200);
        animationUpToDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vaOfficeActivityAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        vaOfficeActivityAnim.startAnimation(animationUpToDown);

    }

    private void hideButton() {
        // The reverse of showButton: it slides from 0 up to minus the view's height, so a 120 px
        // view ends fully above its slot.
        Animation animationUpToDown = new TranslateAnimation(0, 0, 0, -vaOfficeActivityAnim.getHeight());
        animationUpToDown.setDuration(200);
        animationUpToDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vaOfficeActivityAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        vaOfficeActivityAnim.startAnimation(animationUpToDown);

    }


    /**
     * Back first closes an open settings panel. Otherwise it either shows the rate dialog or
     * finishes normally. When the dialog is shown, super is not called, so the activity stays open
     * and the dialog decides what happens next.
     */
    @Override
    public void onBackPressed() {
        if (slideUp.isVisible()) {
            slideUp.animateOut();
        } else {
            if (AppUtils.isShowRate(this)) {
                RateDialog.showDialog(OfficeViewActivity.this);
            } else {
                super.onBackPressed();
            }
        }
    }
}
