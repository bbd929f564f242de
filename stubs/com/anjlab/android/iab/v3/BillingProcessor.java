// Stand-in for the anjlab billing library's BillingProcessor: in-app purchases.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * No billing service is reachable here: nothing is ever purchased and a purchase answers
 * onBillingError. Answers are posted on the main looper.
 */
public class BillingProcessor {

    /** Code given to onBillingError: billing is unavailable. */
    private static final int BILLING_UNAVAILABLE = 3;

    private IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public void initialize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingInitialized();
            }
        });
    }

    public boolean purchase(Activity activity, String productId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingError(BILLING_UNAVAILABLE,
                        new IllegalStateException("billing is unavailable"));
            }
        });
        return false;
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Told the results of billing. */
    public interface IBillingHandler {

        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
