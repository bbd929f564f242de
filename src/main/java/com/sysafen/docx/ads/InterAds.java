package com.sysafen.docx.ads;

/**
 * Interstitial ad config; getId, getType and isIs_show come from AdsObject.
 */
public class InterAds extends AdsObject {

}
