/*
 * Checks four rules the app's jobs depend on, each under Robolectric after TestSupport has reset
 * the process-wide state and granted storage. The storage scan must give each document suffix its
 * type, and getFileFromType must hand back the shared list for "all" but a separate filtered list
 * otherwise. The ad preferences must decode base64 JSON into banner, splash and inter objects,
 * with null for anything unreadable. File sizes must format in whole B, KB or MB.
 */
package com.sysafen.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sysafen.docx.ads.BannerAds;
import com.sysafen.docx.ads.InterAds;
import com.sysafen.docx.ads.Security;
import com.sysafen.docx.ads.SharePre;
import com.sysafen.docx.ads.SplashOb;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.query.FileQuery;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/** Plain rules the jobs rest on: the scan's types, the type filter, the ad config, sizes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends TestSupport {

    @Test
    public void scanFilesEachSuffixUnderItsTypeInNestedFolders() throws Exception {
        // Maps each file name to the type the scan must give it; comparing whole maps at the end
        // shows any missing, extra or mistyped file at once.
        Map<String, String> expected = new TreeMap<>();
        for (String name : new String[]{"a.doc", "b.docx", "c.docb", "d.dotx"}) expected.put(name, Utils.DOCX);
        for (String name : new String[]{"e.xls", "f.xlsx", "g.xlt", "h.xlm", "i.xlsb"}) expected.put(name, Utils.XLS);
        expected.put("j.ppt", Utils.PPT);
        expected.put("k.pptx", Utils.PPT);
        expected.put("l.pdf", Utils.PDF);
        expected.put("m.txt", Utils.TXT);
        expected.put("n.csv", Utils.CSV);
        expected.put("o.odt", Utils.ODT);
        expected.put("deep.pdf", Utils.PDF);
        for (String name : expected.keySet()) {
            // Only deep.pdf goes two folders down, so the scan must descend into nested folders;
            // every file is one character long with the same modification time.
            storageFile(name.equals("deep.pdf") ? "x/y/deep.pdf" : name, 1, 1_000_000L);
        }
        // Neither file is in the expected map, so the exact equality check below requires the scan
        // to skip an upper-case suffix and a .md file.
        storageFile("REPORT.PDF", 1, 1_000_000L);
        storageFile("notes.md", 1, 1_000_000L);

        // Holds the scan result for the callback, which cannot assign a local; it stays null until
        // onSucess runs.
        AtomicReference<List<FileObject>> found = new AtomicReference<>();
        new FileQuery(new QueryListener() {
            @Override
            public void onSucess(ArrayList<FileObject> fileObject) {
                found.set(fileObject);
            }

            // An error is ignored here, so a failing scan shows up as the 10 s timeout in
            // idleUntil rather than a message.
            @Override
            public void onError(String mess) {
            }
        }).execute();
        // The scan answers through the main looper, so the looper is run until the callback has
        // delivered.
        idleUntil(() -> found.get() != null);
        Map<String, String> types = new TreeMap<>();
        for (FileObject file : found.get()) {
            types.put(file.getNameFile(), file.getType());
        }
        assertEquals(expected, types);
        // The name-keyed map would merge a file listed twice, so the list size is checked
        // separately to catch duplicates.
        assertEquals(expected.size(), found.get().size());
    }

    @Test
    public void fileFromTypeSharesTheWholeListForAllAndFiltersOthersIgnoringCase() {
        FileObject pdf = new FileObject("/s/a.pdf", Utils.PDF, "a.pdf", false, 1, 1);
        FileObject txt = new FileObject("/s/b.txt", Utils.TXT, "b.txt", false, 1, 1);
        Utils.arrayAllFile.add(pdf);
        Utils.arrayAllFile.add(txt);
        // Any case of "all" must return the very same list object, not a copy.
        assertSame(Utils.arrayAllFile, Utils.getFileFromType("ALL"));
        assertSame(Utils.arrayAllFile, Utils.getFileFromType("all"));
        List<FileObject> pdfs = Utils.getFileFromType("pdf");
        assertEquals(List.of(pdf), pdfs);
        // Clearing the filtered result leaves both files in arrayAllFile, so a filtered type gets
        // its own list.
        pdfs.clear();
        assertEquals(2, Utils.arrayAllFile.size());
        // A type with no files gives an empty list, not null.
        assertTrue(Utils.getFileFromType("DOCX").isEmpty());
    }

    @Test
    public void adConfigIsReadFromBase64JsonAndBadValuesGiveNull() {
        SharePre prefs = SharePre.getInstance(RuntimeEnvironment.getApplication());
        // TestSupport cleared the preference singleton, so no inter config is stored yet and the
        // getter gives null.
        assertNull(prefs.getInterAds());

        prefs.setDataBannerAds(base64("{\"type\":\"fan\",\"id\":\"b-1\",\"is_show\":true}"));
        BannerAds banner = prefs.getBannerAds();
        assertEquals("fan", banner.getType());
        assertEquals("b-1", banner.getId());
        assertTrue(banner.isIs_show());

        prefs.setDataSplashAds(base64("{\"type_ads\":\"open_ads\",\"type_net\":\"admob\",\"id\":\"s-1\","
                + "\"is_show\":true,\"iron_id\":\"k-1\"}"));
        SplashOb splash = prefs.getSplashAds();
        assertEquals("open_ads", splash.getType_ads());
        assertEquals("admob", splash.getType_net());
        assertEquals("s-1", splash.getId());
        assertTrue(splash.isIs_show());
        assertEquals("k-1", splash.getIron_id());

        // Keys missing from the JSON come back as null for a string and false for is_show.
        prefs.setDataInterAds(base64("{\"type\":\"admob\"}"));
        InterAds inter = prefs.getInterAds();
        assertEquals("admob", inter.getType());
        assertNull(inter.getId());
        assertFalse(inter.isIs_show());

        // Valid base64 around text that is not JSON gives null, and so does plain JSON stored
        // without base64 encoding.
        prefs.setDataInterAds(base64("not json"));
        assertNull(prefs.getInterAds());
        prefs.setDataBannerAds("{\"type\":\"fan\"}");
        assertNull(prefs.getBannerAds());

        // Empty and invalid input both decode to an empty string instead of throwing.
        assertEquals("", Security.decodeBase64(""));
        assertEquals("", Security.decodeBase64("%%%"));
        assertEquals("ok", Security.decodeBase64(base64("ok")));
    }

    @Test
    public void sizeFileUsesWholeBytesKilobytesAndMegabytes() {
        // Division truncates: 2047 / 1024 is 1 KB and 5,000,000 / 1,048,576 is about 4.77, so 4
        // MB. 3 GiB, beyond int range, stays in MB as 3072, so there is no larger unit.
        assertEquals("0 B", AppUtils.getSizeFile(0));
        assertEquals("1023 B", AppUtils.getSizeFile(1023));
        assertEquals("1 KB", AppUtils.getSizeFile(1024));
        assertEquals("1 KB", AppUtils.getSizeFile(2047));
        assertEquals("1023 KB", AppUtils.getSizeFile(1024 * 1024 - 1));
        assertEquals("1 MB", AppUtils.getSizeFile(1024 * 1024));
        assertEquals("4 MB", AppUtils.getSizeFile(5_000_000));
        assertEquals("3072 MB", AppUtils.getSizeFile(3L * 1024 * 1024 * 1024));
    }

    /**
     * NO_WRAP keeps the encoded value on one line, as a preference string.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
