/*
 * Shows an Audience Network banner with the given unit id in the group, through
 * AdsControl.showBannerFan.
 */
package com.sysafen.docx.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Audience Network banner card.
 */
public class NativeBannerFB {

    public static void loadNativeFB2(Activity activity, ViewGroup viewGroup, String id) {
        AdsControl.showBannerFan(activity, viewGroup, id);
    }
}
