package com.prilaria.wordoffice.file.reader.ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.prilaria.wordoffice.file.reader.adloader.AdEntry;
import com.flurry.sdk.kp;
import com.flurry.sdk.kq;
import com.flurry.sdk.kr;
import com.flurry.sdk.kt;
import com.flurry.sdk.kw;
import com.flurry.sdk.kx;

public class AdManager2 {
    private static AdManager2 instance;
    private static final String[] labels;

    // Decodes the label table from two length-prefixed encoded blocks.
    static {
        String[] decoded = new String[15];
        String encoded = "";
        int end = 109;
        char length = '\r';
        int index = -1;
        int count = 0;
        boolean lastPart = false;
        while (true) {
            index++;
            decoded[count++] = decrypt(toXorChars(encoded.substring(index, index + length)));
            index += length;
            if (index < end) {
                length = encoded.charAt(index);
            } else if (!lastPart) {
                lastPart = true;
                encoded = "";
                end = 17;
                length = '\u0003';
                index = -1;
            } else {
                break;
            }
        }
        labels = decoded;
    }

    public static AdManager2 getInstance() {
        if (AdManager2.instance != null) return AdManager2.instance;
        AdManager2.instance = new AdManager2();
        return AdManager2.instance;
    }

    public void showAd(Activity activity, AdEntry adEntry, ViewGroup primaryContainer, ViewGroup secondaryContainer, int n, kt listener) {
        int n2 = AdState.counter;
        primary: {
            if (adEntry.getFirstNetwork().equalsIgnoreCase(labels[7])) {
                kx.a(activity).a(labels[3], labels[8], labels[10], labels[7]);
                kw.b(activity, labels[13], labels[2], labels[14]);
                kp.a().a(activity, primaryContainer, adEntry, n, labels[1], listener);
                if (n2 == 0) break primary;
            }
            if (adEntry.getFirstNetwork().equalsIgnoreCase(labels[11])) {
                kx.a(activity).a(labels[3], labels[8], labels[10], labels[11]);
                kw.b(activity, labels[13], labels[6], labels[14]);
                kr.a().a(activity, primaryContainer, adEntry.getFirstUnitId(), adEntry.getFirstUnitExtra(), n, labels[1], listener);
                if (n2 == 0) break primary;
            }
            if (adEntry.getFirstNetwork().equalsIgnoreCase(labels[12])) {
                kx.a(activity).a(labels[3], labels[8], labels[10], labels[12]);
                kw.b(activity, labels[13], labels[5], labels[14]);
                kq.a().a(activity, primaryContainer, adEntry.getFirstUnitId(), adEntry.getFirstUnitExtra(), n, labels[1], listener);
            }
        }
        if (adEntry.getSecondNetwork().equalsIgnoreCase(labels[11])) {
            kx.a(activity).a(labels[4], labels[8], labels[10], labels[11]);
            kw.b(activity, labels[13], labels[6], labels[9]);
            kr.a().a(activity, secondaryContainer, adEntry.getSecondUnitId(), n, labels[1], adEntry.getAdOptions(), listener);
            if (n2 == 0) return;
        }
        if (!adEntry.getSecondNetwork().equalsIgnoreCase(labels[12])) return;
        kx.a(activity).a(labels[4], labels[8], labels[10], labels[12]);
        kw.b(activity, labels[13], labels[5], labels[9]);
        kq.a().a(activity, secondaryContainer, adEntry.getSecondUnitId(), n, labels[1], adEntry.getAdOptions(), listener);
    }

    public void releaseAds() {
        kp.a().b();
        kq.a().b();
    }

    public void showAdAlternate(Activity activity, AdEntry adEntry, ViewGroup primaryContainer, ViewGroup secondaryContainer, int n, kt listener) {
        int n2 = AdState.counter;
        primary: {
            if (adEntry.getSecondNetwork().equalsIgnoreCase(labels[11])) {
                kx.a(activity).a(labels[4], labels[8], labels[10], labels[11]);
                kw.b(activity, labels[13], labels[6], labels[9]);
                kr.a().a(activity, primaryContainer, adEntry.getSecondUnitId(), n, labels[0], adEntry.getAdOptions(), listener);
                if (n2 == 0) break primary;
            }
            if (adEntry.getSecondNetwork().equalsIgnoreCase(labels[12])) {
                kx.a(activity).a(labels[4], labels[8], labels[10], labels[12]);
                kw.b(activity, labels[13], labels[5], labels[9]);
                kq.a().a(activity, primaryContainer, adEntry.getSecondUnitId(), n, labels[0], adEntry.getAdOptions(), listener);
            }
        }
        if (adEntry.getThirdNetwork().equalsIgnoreCase(labels[11])) {
            kx.a(activity).a(labels[4], labels[8], labels[10], labels[11]);
            kw.b(activity, labels[13], labels[6], labels[9]);
            kr.a().a(activity, secondaryContainer, adEntry.getThirdUnitId(), n, labels[0], adEntry.getAdOptions(), listener);
            if (n2 == 0) return;
        }
        if (!adEntry.getThirdNetwork().equalsIgnoreCase(labels[12])) return;
        kx.a(activity).a(labels[4], labels[8], labels[10], labels[12]);
        kw.b(activity, labels[13], labels[5], labels[9]);
        kq.a().a(activity, secondaryContainer, adEntry.getThirdUnitId(), n, labels[0], adEntry.getAdOptions(), listener);
    }

    private static char[] toXorChars(String string) {
        char cArray[] = string.toCharArray();
        if (cArray.length < 2) {
            int n = 0;
            cArray[n] = (char) (cArray[n] ^ '\u001d');
        }
        return cArray;
    }

    private static String decrypt(char[] cArray) {
        int length = cArray.length;
        for (int i = 0; length > i; i++) {
            int position = i % 7;
            int key = position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 29 : 63 : 19 : 11 : 71 : 112 : 81;
            cArray[i] = (char) (cArray[i] ^ key);
        }
        String string = new String(cArray);
        String string2 = string.intern();
        return string2;
    }
}
