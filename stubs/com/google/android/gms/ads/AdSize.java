// Stand-in for AdMob's AdSize: the banner size constant.
package com.google.android.gms.ads;

/**
 * The standard banner size.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
