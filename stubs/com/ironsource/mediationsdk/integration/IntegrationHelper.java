// Stand-in for ironSource's IntegrationHelper: checks the SDK is set up.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

/**
 * There are no adapters here to check.
 */
public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
    }
}
