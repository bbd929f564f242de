/*
 * Listens for one broadcast action and passes its string extra on to the listener of a
 * ConnectivityReceiver as connected or disconnected events. All action names, extra keys and log
 * text come from a string table built once when the class loads, and the constructor copies four
 * of its entries into fields.
 */
package com.prilaria.wordoffice.file.reader.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ActionReceiver extends BroadcastReceiver {
    private static final String[] stringTable;
    final String actionKey;
    final String actionValue;
    final ConnectivityReceiver host;
    final String extraKey;
    final String tagName;

    // Decodes the obfuscated string table from two packed sources
    static {
        // Reads length-prefixed segments. The current chunk value gives a segment's length, and
        // the character right after each segment gives the next length. After the first source is
        // used up, decoding moves to a second source with size 24 and a first length of 10,
        // filling eight entries in total.
        char chunk = '\b';
        String[] table = new String[8];
        String source = "";
        int size = 77;
        int offset = -1;
        int i = 0;
        outer:
        while (true) {
            offset++;
            String data = source.substring(offset, offset + chunk);
            int phase = -1;
            while (true) {
                String key = xorDecode(prepareBytes(data));
                // Phase is -1 only for segments of the first source. Once the second source
                // begins, phase stays 0 and the inner loop keeps reading until the offset reaches
                // size.
                if (phase != 0) {
                    table[i++] = key;
                    offset += chunk;
                    if (offset < size) {
                        chunk = source.charAt(offset);
                        break;
                    }
                    size = 24;
                    chunk = '\n';
                    source = "";
                    offset = -1;
                } else {
                    table[i++] = key;
                    offset += chunk;
                    if (offset >= size) {
                        break outer;
                    }
                    chunk = source.charAt(offset);
                }
                offset++;
                data = source.substring(offset, offset + chunk);
                phase = 0;
            }
        }
        stringTable = table;
    }

    ActionReceiver(final ConnectivityReceiver host) {
        String[] table = stringTable;
        this.host = host;
        this.extraKey = table[4];
        this.tagName = table[7];
        this.actionKey = table[6];
        this.actionValue = table[2];
    }

    /**
     * A one-character segment is XORed with 122 before the cyclic pass.
     */
    private static char[] prepareBytes(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= (char) 122;
        }
        return chars;
    }

    /**
     * Each character is XORed in place with one of seven keys chosen by i % 7; for example, index
     * 8 uses the key for remainder 1, which is 23. The result is interned.
     */
    private static String xorDecode(final char[] data) {
        final char[] chars = data;
        int i = 0, len = data.length;
        while (len > i) {
            int mod = i % 7;
            chars[i] ^= (mod == 0 ? 105 : mod == 1 ? 23 : mod == 2 ? 18 : mod == 3 ? 96 : mod == 4 ? 100 : mod == 5 ? 97 : 122);
            ++i;
        }
        return new String(chars).intern();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The shared counter is read once at the start, so a change made while this method runs is
        // not seen.
        int counter = DocumentState.counter;
        final String action;
        final String stringExtra;
        try {
            action = intent.getAction();
            // A null action throws here, and the catch below ends the call.
            if (!action.equals(stringTable[1])) {
                return;
            }

            stringExtra = intent.getStringExtra(this.extraKey);
            // Broadcasts without the expected extra are ignored.
            if (stringExtra == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Log.e(stringTable[3], stringTable[5] + action + stringTable[0] + stringExtra);

            // The listener is looked up through the host each time; when it is null, nothing is
            // forwarded.
            if (ConnectivityReceiver.getListener(this.host) != null) {
                if (stringExtra.equals(this.actionValue)) {
                    ConnectivityReceiver.getListener(this.host).onConnected();
                    // While the counter is still 0, a connected event returns at once. Otherwise
                    // the method falls through to the disconnect comparison.
                    if (counter == 0) {
                        return;
                    }
                }
                if (stringExtra.equals(this.actionKey)) {
                    ConnectivityReceiver.getListener(this.host).onDisconnected();
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by listener callbacks are printed and swallowed.
            e.printStackTrace();
        }
    }
}
