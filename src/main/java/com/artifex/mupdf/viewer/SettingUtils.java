/*
 * Tints the reader with a translucent overlay view whose colour and opacity follow the user's
 * choices, and saves those choices through SharePre. The seek bar sets the overlay's opacity, the
 * filter setters set its colour and saved index, and setUpFilter applies one filter by position
 * and highlights the matching label.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sysafen.docx.data.save.SharePre;

import java.util.ArrayList;

public class SettingUtils {
    private RelativeLayout rltFilter;
    private Context context;
    private ArrayList<RelativeLayout> arrayListRL;
    private ArrayList<TextView> arrayListTV;
    private SeekBar seekBar;

    private static final String COLOR_BLUE_FILTER ="#212121";
    private static final String COLOR_BLUE_FILTER1 ="#FFC107";
    private static final String COLOR_BLUE_FILTER2 ="#FF9800";
    private static final String COLOR_BLUE_FILTER3 ="#FF7043";
    private static final String COLOR_BLUE_FILTER4 ="#F4511E";
    private static final String COLOR_BLUE_FILTER5 ="#BF360C";
    private static final String COLOR_BLUE_FILTER_NIGHT_MODE ="#000000";


    public SettingUtils(RelativeLayout rltFilter, Context context, ArrayList<RelativeLayout> arrayListRL, ArrayList<TextView> arrayListTV, SeekBar seekBar) {
        this.rltFilter = rltFilter;
        this.context = context;
        this.arrayListRL =arrayListRL;
        this.arrayListTV = arrayListTV;
        this.seekBar = seekBar;

        // With a maximum of 100, the progress value reads directly as a percentage in the alpha
        // formula below.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int paintingAlphaOption, boolean b) {
                // In night mode or with filter index 0, the default dark colour is restored before
                // the opacity changes; any other saved filter keeps its tint.
                if (SharePre.getInstance(context).isNightMode()
                        || SharePre.getInstance(context).getFilterReader() == 0){
                    rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER));
                }

                // The overlay opacity runs from 0.2 down to 0: progress 0 gives 0.2, progress 50
                // gives 0.2 * 0.5 = 0.1, and progress 100 gives 0, which hides the overlay.
                float alpha = 1-((float) paintingAlphaOption / 100);
                rltFilter.setAlpha(0.2f * alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * The value is read from SharePre on every call and is not cached here.
     */
    public boolean isNightMode(){
        return SharePre.getInstance(context).isNightMode();
    }

    public void setNightMode(boolean isNightMode){
        SharePre.getInstance(context).setNightMode(isNightMode);
        Log.d("Setting_NightMode", "setNightMode: "+isNightMode);
        // The colour is black whether the flag is on or off; an alpha of 0 when it is off is what
        // hides the overlay.
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER_NIGHT_MODE));
        if (isNightMode)
            rltFilter.setAlpha(0.2f);
        else rltFilter.setAlpha(0f);
    }

    /**
     * Index 0 with alpha 0 leaves the overlay invisible; the seek bar listener reapplies this
     * colour while the saved index is 0.
     */
    public void setColorBlueFilterDefault(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER));
        SharePre.getInstance(context).setFilterReader(0);
        rltFilter.setAlpha(0f);

    }

    /**
     * Filters 1 to 5 each save their own index and a fixed alpha of 0.2, replacing any seek bar
     * opacity until the bar moves again.
     */
    public void setColorBlueFilter1(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER1));
        SharePre.getInstance(context).setFilterReader(1);
        rltFilter.setAlpha(0.2f);

    }

    public void setColorBlueFilter2(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER2));
        SharePre.getInstance(context).setFilterReader(2);
        rltFilter.setAlpha(0.2f);

    }

    public void setColorBlueFilter3(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER3));
        SharePre.getInstance(context).setFilterReader(3);
        rltFilter.setAlpha(0.2f);

    }

    public void setColorBlueFilter4(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER4));
        SharePre.getInstance(context).setFilterReader(4);
        rltFilter.setAlpha(0.2f);

    }

    public void setColorBlueFilter5(){
        rltFilter.setBackgroundColor(Color.parseColor(COLOR_BLUE_FILTER5));
        SharePre.getInstance(context).setFilterReader(5);
        rltFilter.setAlpha(0.2f);

    }

    /**
     * Needs arrayListTV to be at least as long as arrayListRL. For position 3, setColorBlueFilter3
     * runs, label 3 gets the accent colour and every other label turns grey. A position outside
     * the list changes no filter and greys every label.
     */
    public void setUpFilter (int position){
        for (int i = 0; i <arrayListRL.size();i++){
            if (i == position ){
                // Because i equals position here, this test is the same as position == 0.
                if (i==0){
                    setColorBlueFilterDefault();
                }
                else if (position==1){
                    setColorBlueFilter1();
                }
                else if (position==2){
                    setColorBlueFilter2();
                }
                else if (position==3){
                    setColorBlueFilter3();
                }
                else if (position==4){
                    setColorBlueFilter4();
                }
                else if (position==5){
                    setColorBlueFilter5();
                }
                // A position of 6 or more that is still inside the list highlights its label but
                // applies no filter.
                arrayListTV.get(i).setTextColor(Color.parseColor("#00BFA5"));
            }
            else {
                arrayListTV.get(i).setTextColor(Color.parseColor("#424242"));
            }

        }
    }



}
