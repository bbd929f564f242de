/*
 * Banner ad config read by showBannerWithView. It adds nothing to AdsObject.
 */
package com.sysafen.docx.ads;

public class BannerAds extends AdsObject {

}
