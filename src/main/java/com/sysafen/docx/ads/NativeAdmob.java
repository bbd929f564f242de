package com.sysafen.docx.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

/**
 * Home's ad card, filled with the configured banner as the other screens' cards are.
 */
public class NativeAdmob {

    public static void initAdMob(Activity activity, CardView cardView) {
        AdsControl.showBannerWithView(cardView, activity);
    }
}
