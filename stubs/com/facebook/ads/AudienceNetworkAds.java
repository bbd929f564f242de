// Stand-in for Audience Network's AudienceNetworkAds: SDK start-up.
package com.facebook.ads;

import android.content.Context;

/**
 * Has nothing to start.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
