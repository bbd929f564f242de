/*
 * Reports the outcome of FlurryRequest.init. AdsControl continues the splash on either result.
 */
package com.sysafen.docx.ads;

public interface FlurryListener {
    void onSuccess();
    void onError(String error);
}
