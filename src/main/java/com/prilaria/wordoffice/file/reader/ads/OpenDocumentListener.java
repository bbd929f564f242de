package com.prilaria.wordoffice.file.reader.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.prilaria.wordoffice.file.reader.ads2.AdManager;
import com.flurry.sdk.km;
import com.flurry.sdk.ko;
import com.flurry.sdk.kw;
import com.flurry.sdk.kx;

class OpenDocumentListener extends km
{
    final ReaderActivity owner;
    private static final String[] stringTable;
    
    public OpenDocumentListener(final ReaderActivity owner, final boolean b) {
        super(b);
        this.owner = owner;
    }
    
    @Override
    public void a(final Object o, final String s) {
        super.a(o, s);
        DebugLog.getInstance().logEvent(OpenDocumentListener.stringTable[6]);
        try {
            if (ReaderActivity.getAdContainer(this.owner) != null) {
                ReaderActivity.getAdContainer(this.owner).setVisibility(View.GONE);
            }
            kw.b(this.owner.context, OpenDocumentListener.stringTable[3], OpenDocumentListener.stringTable[10], OpenDocumentListener.stringTable[0]);
            kx.a(this.owner.context).a(OpenDocumentListener.stringTable[11], OpenDocumentListener.stringTable[7], OpenDocumentListener.stringTable[4], OpenDocumentListener.stringTable[1]);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (ReaderActivity.getCallback(this.owner) != null) {
                ReaderActivity.getCallback(this.owner).onFinished();
            }
        }
        catch (Exception ex2) {
            throw ex2;
        }
    }
    
    @Override
    public void b(final Object o, final String s) {
        super.b(o, s);
        try {
            kw.b(this.owner.context.getApplicationContext(), OpenDocumentListener.stringTable[3], OpenDocumentListener.stringTable[10], OpenDocumentListener.stringTable[8]);
            kx.a(this.owner.context).a(OpenDocumentListener.stringTable[11], OpenDocumentListener.stringTable[7], OpenDocumentListener.stringTable[5], OpenDocumentListener.stringTable[1]);
            final Intent intent = new Intent(OpenDocumentListener.stringTable[9], Uri.parse(s));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.owner.context.getApplicationContext().startActivity(intent);
            DebugLog.getInstance().logEvent(OpenDocumentListener.stringTable[2]);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        try {
            ko.h(this.owner.adHandle);
            AdManager.getInstance().reload();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static char[] prepareBytes(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2a;
        }
        return chars;
    }

    private static String xorDecode(final char[] data) {
        final char[] chars = data;
        int i = 0, len = data.length;
        while (len > i) {
            int mod = i % 7;
            chars[i] ^= (mod == 0 ? 103 : mod == 1 ? 123 : mod == 2 ? 91 : mod == 3 ? 51 : mod == 4 ? 88 : mod == 5 ? 37 : 42);
            ++i;
        }
        return new String(chars).intern();
    }

    // Decodes the obfuscated string table from two packed sources
    static {
        String[] stringTable2 = new String[12];
        String s = "";
        int size = 108;
        int offset = -1;
        char c = '\u000b';
        int n4 = 0;
        outer:
        while (true) {
            offset++;
            String s3 = s.substring(offset, offset + c);
            int phase = -1;
            while (true) {
                String intern = xorDecode(prepareBytes(s3));
                if (phase != 0) {
                    stringTable2[n4++] = intern;
                    offset += c;
                    if (offset < size) {
                        c = s.charAt(offset);
                        break;
                    }
                    size = 18;
                    s = "";
                    offset = -1;
                    c = '\u000b';
                } else {
                    stringTable2[n4++] = intern;
                    offset += c;
                    if (offset >= size) {
                        break outer;
                    }
                    c = s.charAt(offset);
                }
                offset++;
                s3 = s.substring(offset, offset + c);
                phase = 0;
            }
        }
        stringTable = stringTable2;
    }
}
