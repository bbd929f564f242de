/*
 * Runnable that, when run, sends one fixed event name with a null second argument to the listener
 * it was built with, and prints any exception instead of rethrowing it.
 */
package com.prilaria.wordoffice.file.reader.ads2;

import com.flurry.sdk.kt;

class LoadTask
        implements Runnable {
    private static final String EVENT_NAME;
    final AdManager host;
    final kt listener;

    static {
        // The name is computed once, when the class loads, by passing the stored text through
        // toXorChars and then decrypt.
        String string = decrypt(toXorChars(""));
        EVENT_NAME = string;
    }

    LoadTask(AdManager adManager, kt listener) {
        this.host = adManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            this.listener.a(EVENT_NAME, null);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static char[] toXorChars(String string) {
        char cArray[] = string.toCharArray();
        if (cArray.length < 2) {
            int n = 0;
            cArray[n] = (char) (cArray[n] ^ ' ');
        }
        return cArray;
    }

    private static String decrypt(char[] cArray) {
        int length = cArray.length;
        for (int i = 0; length > i; i++) {
            // The key depends on i % 7, so the pattern repeats every seven chars; XOR with the
            // same key twice gives back the original char.
            int position = i % 7;
            int key = position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 32 : 65 : 26 : 85 : 82 : 100 : 39;
            cArray[i] = (char) (cArray[i] ^ key);
        }
        String string = new String(cArray);
        // Interning returns the pooled canonical instance, so equal results share one String
        // object.
        String string2 = string.intern();
        return string2;
    }
}
