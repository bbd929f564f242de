/*
 * Shows an AdMob banner with the given unit id in the group, through AdsControl.showBannerAdmob.
 */
package com.sysafen.docx.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * AdMob banner card.
 */
public class NativeBannerAdmob {

    public static void loadNativeAdmob(Activity activity, ViewGroup viewGroup, String id) {
        AdsControl.showBannerAdmob(activity, viewGroup, id);
    }
}
