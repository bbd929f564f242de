// Stand-in for AdMob's InitializationStatus: the result given when MobileAds has started.
package com.google.android.gms.ads.initialization;

/**
 * Carries nothing; the callers do not read it.
 */
public class InitializationStatus {
}
