package com.prilaria.wordoffice.file.reader.ads2;

import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.flurry.sdk.km;
import com.flurry.sdk.kx;

class AdLoadListener extends km {
    private static final String[] labels;
    final AdView2 owner;

    // Decodes the label table from two length-prefixed encoded blocks.
    static {
        String[] decoded = new String[4];
        String encoded = "";
        int end = 13;
        char length = '\u0003';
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
                end = 41;
                length = '\n';
                index = -1;
            } else {
                break;
            }
        }
        labels = decoded;
    }

    public AdLoadListener(AdView2 owner, boolean bl) {
        super(bl);
        this.owner = owner;
    }

    @Override
    public void a(Object object, String string) {
        super.a(object, string);
        if (AdView2.isClosing(this.owner)) return;
        AdView2.setClosing(this.owner, true);
        DebugLog.getInstance().log(labels[3]);
        try {
            kx.a(AdView2.getContext(this.owner)).a(AdView2.getAdData(this.owner).getTrackingName(), labels[0], labels[2], labels[1]);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if (AdView2.getListener(this.owner) == null) return;
        AdView2.getListener(this.owner).c();
    }

    @Override
    public void b(Object object, String string) {
        super.b(object, string);
    }

    private static char[] toXorChars(String string) {
        char cArray[] = string.toCharArray();
        if (cArray.length < 2) {
            int n = 0;
            cArray[n] = (char) (cArray[n] ^ '\u006b');
        }
        return cArray;
    }

    private static String decrypt(char[] cArray) {
        int length = cArray.length;
        for (int i = 0; length > i; i++) {
            int position = i % 7;
            int key = position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 107 : 27 : 68 : 82 : 75 : 82 : 126;
            cArray[i] = (char) (cArray[i] ^ key);
        }
        String string = new String(cArray);
        String string2 = string.intern();
        return string2;
    }
}
