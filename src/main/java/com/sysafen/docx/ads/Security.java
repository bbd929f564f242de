package com.sysafen.docx.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The remote ad config arrives base64-encoded.
 */
public class Security {

    /**
     * Returns the decoded text, or "" for an empty or invalid value.
     */
    public static String decodeBase64(String data) {
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
