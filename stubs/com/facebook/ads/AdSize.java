// Stand-in for Audience Network's AdSize: the banner size constant.
package com.facebook.ads;

/**
 * The 50 dp high banner.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
