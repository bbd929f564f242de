// Stand-in for ironSource's ISBannerSize: the banner size constant.
package com.ironsource.mediationsdk;

/**
 * The standard banner size.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
