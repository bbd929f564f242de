package com.prilaria.wordoffice.file.reader;

public final class ReaderConstants {
    public static int sequence = 0;
    public static final String primaryString;
    public static final String secondaryString;

    public static final boolean flag;
    public static final int THRESHOLD = 75;

    // Decodes the obfuscated string table
    static {
        String[] decodedStrings = new String[3];
        char length = '\u0005';
        int end = -1;
        int index = 0;
        while (true) {
            int start = end + 1;
            end = length + start;
            String decoded = xorDecode(prepareBytes("".substring(start, end)));
            decodedStrings[index++] = decoded;
            if (end >= 46) {
                break;
            }
            length = "".charAt(end);
        }
        primaryString = decodedStrings[0];
        secondaryString = decodedStrings[2];
        flag = Boolean.parseBoolean(decodedStrings[1]);
    }


    private static char[] prepareBytes(final String enc) {
        final char[] array = enc.toCharArray();
        if (array.length < 2) {
            array[0] ^= 9;
        }
        return array;
    }

    private static String xorDecode(final char[] key) {
        char[] it = key;
        int i = 0, length = key.length;
        while (length > i) {
            int i2 = i + 1;
            int i3 = i % 7;
            it[i] = (char) (it[i] ^ (i3 != 0 ? (i3 == 1 ? 'H' : (i3 == 2 ?' ' : (i3 == 3 ?'\\' : (i3 == 4 ?'>' : (i3 == 5 ?'\035' : '\t'))))) : '\017'));
            i = i2;
        }
        return new String(it).intern();
    }
}
