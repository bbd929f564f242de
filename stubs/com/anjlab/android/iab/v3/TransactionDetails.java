// Stand-in for the anjlab billing library's TransactionDetails: details of a purchase.
package com.anjlab.android.iab.v3;

/**
 * Carries nothing; the callers do not read it.
 */
public class TransactionDetails {
}
