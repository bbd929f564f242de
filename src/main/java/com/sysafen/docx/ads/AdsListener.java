/*
 * Receives ad lifecycle events from AdsControl. type names the network or an error tag.
 */
package com.sysafen.docx.ads;

public interface AdsListener {
    void onLoaded(String type);

    void onDisplay(String type);

    void onError(String type, String error);

    void onDismiss(String type);
}
