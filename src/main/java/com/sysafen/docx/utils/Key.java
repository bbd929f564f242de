/*
 * Holds constants for in-app billing: a license key and a product identifier.
 */
package com.sysafen.docx.utils;

public class Key {
    public static final String LICENSE = "YOUR_BILLING_PUBLIC_KEY";
    public static final String PRODUCT = "remove_ads";
}
