/*
 * Reacts to connectivity callbacks by checking two shared DocumentActivity flags. If a load is in
 * progress, it releases AdManager2's ads, clears proUser, marks a load as pending, drops the
 * interstitial and schedules reminders. If proUser is set, it clears the pending load and builds
 * an interstitial for the file path that PageLoadTask stored. Both callbacks follow the same steps
 * and differ only in their finish codes and log text.
 */
package com.prilaria.wordoffice.file.reader.activities;

import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.prilaria.wordoffice.file.reader.adloader.ReminderScheduler;
import com.prilaria.wordoffice.file.reader.ads.ConnectivityListener;
import com.prilaria.wordoffice.file.reader.ads2.AdManager2;

final class ReaderLoadListener implements ConnectivityListener {
    /**
     * Three entries: 0 and 2 are used as log prefixes, 1 as the connect log prefix.
     */
    private static final String[] strings;

    final DocumentActivity activity;

    // Unpacks the length-prefixed, XOR-encoded string table
    static {
        String[] obfuscated = new String[3];
        String packed = "";
        int order = 0;
        char delimiter = 21;
        int offset = -1;
        while (true) {
            offset++;
            // The first run is 21 chars; each later length is the char at the previous run's end,
            // and unpacking stops once an end reaches 51.
            int end = delimiter + offset;
            String decodedPart = decodeChars(splitChars(packed.substring(offset, end)));
            obfuscated[order++] = decodedPart;
            if (end >= 51) break;
            delimiter = packed.charAt(end);
            offset = end;
        }
        strings = obfuscated;
    }

    ReaderLoadListener(DocumentActivity activity) {
        this.activity = activity;
    }

    /**
     * The same position-mod-7 XOR as PageLoadTask, but with a different seven-char key.
     */
    private static String decodeChars(char[] buffer) {
        for (int i = 0; buffer.length > i; i++) {
            char subject = buffer[i];
            buffer[i] = (char) (subject
                    ^ ((i % 7 == 0) ? '|' :
                    (i % 7 == 1) ? 'b' :
                            (i % 7 == 2) ? 'l' :
                                    (i % 7 == 3) ? '\f' :
                                            (i % 7 == 4) ? 15 :
                                                    (i % 7 == 5) ? '4' : ']'));
        }
        return new String(buffer).intern();
    }

    private static char[] splitChars(String input) {
        char[] result = input.toCharArray();
        // Only a one-char input gets the extra XOR with 93.
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 93);
        }
        return result;
    }

    @Override
    public void onConnected() {
        // The return after the first branch happens only when this snapshot is 0.
        int marker = DocumentActivity.resumeCount;
        try {
            DebugLog.getInstance().log(strings[1] + DocumentActivity.loadInProgress + " " + DocumentActivity.proUser + " " + activity);
            // This branch sets proUser to false itself, so within this call the proUser branch
            // below can no longer run after it.
            if (DocumentActivity.loadInProgress) {
                AdManager2.getInstance().releaseAds();
                DocumentActivity.proUser = false;
                DocumentActivity.setPendingLoad(true);
                activity.finishActivity(12);
                DocumentActivity.setInterstitialAd(null);
                ReminderScheduler.scheduleReminders(activity);
                if (marker == 0) return;
            }
            if (DocumentActivity.proUser) {
                DocumentActivity.setPendingLoad(false);
                DebugLog.getInstance().log(strings[0] + DocumentActivity.loadInProgress + " " + DocumentActivity.proUser);
                // This uses the path set by DocumentActivity.assignFilePath in PageLoadTask; it
                // may be null if no entry was shown.
                DocumentActivity.initInterstitialAd(activity, DocumentActivity.getFilePath());
                activity.finishActivity(9);
            }
        } catch (Exception ex) {
            // Errors are only printed here, not reported as PageLoadTask does.
            ex.printStackTrace();
        }
    }

    @Override
    public void onDisconnected() {
        // Mirrors onConnected, finishing with 10 or 11 instead of 12 or 9.
        int marker = DocumentActivity.resumeCount;
        try {
            DebugLog.getInstance().log(strings[2] + DocumentActivity.loadInProgress + " " + DocumentActivity.proUser + " " + activity);
            if (DocumentActivity.loadInProgress) {
                AdManager2.getInstance().releaseAds();
                DocumentActivity.proUser = false;
                DocumentActivity.setPendingLoad(true);
                activity.finishActivity(10);
                DocumentActivity.setInterstitialAd(null);
                ReminderScheduler.scheduleReminders(activity);
                if (marker == 0) return;
            }
            if (DocumentActivity.proUser) {
                DocumentActivity.setPendingLoad(false);
                DebugLog.getInstance().log(strings[0] + DocumentActivity.loadInProgress);
                DocumentActivity.initInterstitialAd(activity, DocumentActivity.getFilePath());
                activity.finishActivity(11);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
