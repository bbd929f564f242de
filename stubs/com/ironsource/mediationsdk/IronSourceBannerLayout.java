// Stand-in for ironSource's IronSourceBannerLayout: the banner's container.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * A plain blank layout holding the listener that {@link IronSource#loadBanner} reports to.
 */
public class IronSourceBannerLayout extends FrameLayout {

    BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
