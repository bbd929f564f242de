/*
 * Tries one entry of a weighted ad list and, if it loses a random draw, passes the rest of the
 * list on to DocumentActivity.forwardDocumentList with the next index. When the entry is chosen,
 * it records its URL as the file path and asks AdManager to show it in the activity's top and
 * bottom layouts, with an AdEventListener carrying the display mode. Mode 1 then puts up a
 * progress dialog that cannot be cancelled, while other modes schedule a DelayedShowTask. Any
 * failure is reported and the shared DocumentActivity load flags are cleared.
 */
package com.prilaria.wordoffice.file.reader.activities;

import android.app.ProgressDialog;
import android.os.Handler;

import com.prilaria.wordoffice.file.reader.ads2.AdState;
import com.prilaria.wordoffice.file.reader.adloader.AdEntry;
import com.prilaria.wordoffice.file.reader.ads2.AdManager;
import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.prilaria.wordoffice.file.reader.messaging.ErrorReporter;

import java.util.ArrayList;
import java.util.Random;

class PageLoadTask implements Runnable {
    /**
     * Five entries filled once by the static block; run reads indices 0 to 4 for log text, URL
     * matches and dialog text.
     */
    private static final String[] strings;
    final DocumentActivity activity;
    final ArrayList items;
    final int index;
    final AdState settings;

    // Unpacks two length-prefixed, XOR-encoded string tables
    static {
        // The cursor is not reset between the two loops, so the second table fills the slots after
        // the first.
        String[] obfuscated = new String[5];
        String keystream = "";
        int encodedLength = 44;
        int cursor = 0;
        char digit = 13;
        int offset = -1;
        while (true) {
            offset++;
            // Each run's length is the char just before it: offset goes from -1 to 0, chars 0 to
            // 12 are read, offset becomes 13, and if that is under 44 the char at 13 gives the
            // next length.
            obfuscated[cursor++] = decodeChars(splitChars(keystream.substring(offset, offset + digit)));
            offset += digit;
            if (offset >= encodedLength)
                break;
            digit = keystream.charAt(offset);
        }
        keystream = "";
        digit = ';';
        encodedLength = 73;
        offset = -1;
        while (true) {
            offset++;
            obfuscated[cursor++] = decodeChars(splitChars(keystream.substring(offset, offset + digit)));
            offset += digit;
            if (offset >= encodedLength)
                break;
            digit = keystream.charAt(offset);
        }
        strings = obfuscated;
    }

    PageLoadTask(DocumentActivity activity, ArrayList list, int currentIndex, AdState adSettings) {
        this.activity = activity;
        this.items = list;
        this.index = currentIndex;
        this.settings = adSettings;
    }

    /**
     * Each char is XORed with one of seven key chars picked by position mod 7, so position 7
     * reuses the first key.
     */
    private static String decodeChars(char[] buffer) {
        for (int i = 0; buffer.length > i; i++) {
            char subject = buffer[i];
            buffer[i] = (char) (subject
                    ^ ((i % 7 == 0) ? '\013' :
                    (i % 7 == 1) ? '.' :
                            (i % 7 == 2) ? 'w' :
                                    (i % 7 == 3) ? '\020' :
                                            (i % 7 == 4) ? 'b' :
                                                    (i % 7 == 5) ? '<' : '0'));
        }
        return new String(buffer).intern();
    }

    /**
     * Only a one-char input gets an extra XOR with '0'; longer input is passed through unchanged.
     */
    private static char[] splitChars(String input) {
        char[] result = input.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ '0');
        }
        return result;
    }

    @Override
    public void run() {
        // The early returns below happen only when this snapshot of resumeCount is 0.
        int marker = DocumentActivity.resumeCount;
        try {
            AdEntry target = (AdEntry) items.get(index);
            // The roll is 0 to 99 and the entry is kept when the roll is at most its weight:
            // weight 30 keeps rolls 0 to 30, 31 in 100, and a weight of 99 or more always keeps
            // it.
            int randomWeight = new Random().nextInt(100);
            try {
                DebugLog.getInstance().log(strings[2] + randomWeight + "" + target.getWeight());
                if (randomWeight > target.getWeight()) {
                    // On the last entry it finishes with 21 and returns only when marker is 0;
                    // otherwise control still reaches the forward call below.
                    if (index + 1 >= items.size()) {
                        activity.finishActivity(21);
                        if (marker == 0) return;
                    }
                    DocumentActivity.forwardDocumentList(activity, index + 1, settings, items);
                    return;
                }
                // Only mode 1 shows the error layout, and only for the two URL values matched
                // case-insensitively; errors there are just printed.
                int displayMode = settings.getMode();
                try {
                    if (target.getUrl() != null) {
                        if (target.getUrl().equalsIgnoreCase(strings[0]) || target.getUrl().equalsIgnoreCase(strings[4])) {
                            if (displayMode == 1) {
                                activity.showErrorLayout(target.getUrl());
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    // The path is stored before showAd, so listeners such as ReaderLoadListener
                    // can read it through getFilePath.
                    DocumentActivity.assignFilePath(target.getUrl());
                    AdManager.getInstance().showAd(activity, target,
                            DocumentActivity.getTopAdLayout(activity), DocumentActivity.getBottomAdLayout(activity), displayMode,
                            new AdEventListener(this, displayMode));
                    // Modes other than 1 post the delayed task one second later; mode 1, or a
                    // nonzero marker, goes on to the dialog.
                    if (displayMode != 1) {
                        new Handler().postDelayed(new DelayedShowTask(this), 1000L);
                        if (marker == 0) return;
                    }
                    try {
                        DocumentActivity.setProgressDialog(ProgressDialog.show(activity, strings[1], strings[3]));
                        DocumentActivity.getProgressDialog().setCancelable(false);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                } catch (Exception e2) {
                    // Rethrown errors, including a failed cast or a bad index from items.get, land
                    // in the outer catch.
                    throw e2;
                }
            } catch (Exception e3) {
                throw e3;
            }
        } catch (Exception ex) {
            // Failure is reported with code 6, and proUser, loadInProgress and the pending load
            // are all cleared before finishing with 25.
            ErrorReporter.getInstance(activity).report(ex, 6);
            ex.printStackTrace();
            DocumentActivity.proUser = false;
            DocumentActivity.loadInProgress = false;
            DocumentActivity.setPendingLoad(false);
            activity.finishActivity(25);
        }
    }
}
