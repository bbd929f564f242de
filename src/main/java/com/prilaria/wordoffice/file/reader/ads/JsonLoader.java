package com.prilaria.wordoffice.file.reader.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.prilaria.wordoffice.file.reader.adloader.AdEntry;
import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.prilaria.wordoffice.file.reader.adloader.DocumentFile;
import com.prilaria.wordoffice.file.reader.messaging.ViewSettings;
import com.prilaria.wordoffice.file.reader.ads2.AdConfig;
import com.prilaria.wordoffice.file.reader.ads2.AdState;
import com.flurry.sdk.ky;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLoader {
    public static JsonLoader instance = null;
    public DocumentState cachedConfig;
    private DocumentLoadTask loadTask;
    private static final String[] keys;

    // Decodes the lookup keys from the encoded blocks
    static {
        String[] decoded = new String[80];
        String encoded = "";
        int limit = 954;
        char chunkLength = '\u0002';
        int pos = -1;
        int count = 0;
        decode:
        while (true) {
            pos++;
            String chunk = encoded.substring(pos, pos + chunkLength);
            int pass = -1;
            while (true) {
                String value = decodeString(prepareKey(chunk));
                if (pass != 0) {
                    decoded[count++] = value;
                    pos += chunkLength;
                    if (pos < limit) {
                        chunkLength = encoded.charAt(pos);
                        break;
                    }
                    // switch to the second encoded block
                    limit = 25;
                    encoded = "";
                    chunkLength = '\u000b';
                    pos = -1;
                } else {
                    decoded[count++] = value;
                    pos += chunkLength;
                    if (pos >= limit) {
                        break decode;
                    }
                    chunkLength = encoded.charAt(pos);
                }
                pos++;
                chunk = encoded.substring(pos, pos + chunkLength);
                pass = 0;
            }
        }
        keys = decoded;
    }

    public static JsonLoader getInstance() {
        if (instance == null) {
            instance = new JsonLoader();
        }
        return instance;
    }

    static DocumentState parseConfig(JsonLoader loader, String json, Context ctx) {
        return loader.buildConfig(json, ctx);
    }

    private DocumentState buildConfig(String json, Context ctx) {
        int count = DocumentState.counter;
        try {
            JSONObject obj;
            if (json == null) {
                DebugLog.getInstance().log(keys[11]);
            } else if (!json.equalsIgnoreCase("")) {
                obj = new JSONObject(json);
                DocumentState approx = new DocumentState();
                if (obj.has(keys[71])) {
                    try {
                        approx.d(obj.getInt(keys[71]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[27])) {
                    try {
                        approx.a(obj.getInt(keys[27]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[12])) {
                    try {
                        approx.b(obj.getInt(keys[12]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[28])) {
                    try {
                        approx.c(obj.getInt(keys[28]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[26])) {
                    ArrayList<String> values = new ArrayList<>();

                    try {
                        JSONArray array = obj.getJSONArray(keys[26]);
                        for (int index = 0; index < array.length(); ++index) {
                            try {
                                values.add(array.getString(index));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (count != 0) {
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    approx.b(values);
                }
                if (obj.has(keys[1])) {
                    ArrayList<String> values = new ArrayList<>();

                    try {
                        JSONArray array = obj.getJSONArray(keys[1]);
                        for (int index = 0; index < array.length(); ++index) {
                            try {
                                values.add(array.getString(index));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (count != 0) {
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    approx.a(values);
                }
                if (obj.has(keys[2])) {
                    try {
                        approx.e(obj.getInt(keys[2]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[47])) {
                    try {
                        approx.f(obj.getInt(keys[47]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[79])) {
                    try {
                        approx.g(obj.getInt(keys[79]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[50])) {
                    try {
                        JSONObject x = obj.getJSONObject(keys[50]);
                        approx.a(parseOptions(x.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[74])) {
                    try {
                        JSONObject x = obj.getJSONObject(keys[74]);
                        approx.a(parseSection(x.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[7])) {
                    try {
                        JSONObject x = obj.getJSONObject(keys[7]);
                        approx.a(parseItem(x.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[58])) {
                    try {
                        approx.b(obj.getString(keys[58]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[42])) {
                    try {
                        approx.a(obj.getString(keys[42]));
                    } catch (Exception ignored) {
                    }
                }
                return approx;
            } else
                DebugLog.getInstance().log(keys[11]);
        } catch (Exception e) {
            DebugLog.getInstance().log(keys[51] + e.toString());
            DebugLog.getInstance().log(keys[49]);
        }
        return null;
    }

    private static String decodeString(char[] input) {
        int i, length, j;
        char key, c;
        for (i = 0, length = input.length; length > i; ++i) {
            c = input[i];
            j = i % 7;
            if (j != 0) {
                if (j != 1) {
                    if (j != 2) {
                        if (j != 3) {
                            if (j != 4) {
                                key = (char) (j != 5 ? 23 : 10);
                            } else {
                                key = 59;
                            }
                        } else {
                            key = 109;
                        }
                    } else {
                        key = 24;
                    }
                } else {
                    key = 86;
                }
            } else {
                key = 47;
            }
            key = (char) (c ^ key);
            input[i] = key;
        }

        return new String(input).intern();
    }

    private ViewSettings parseOptions(String str) {
        ViewSettings opts = new ViewSettings();
        try {
            JSONObject obj = new JSONObject(str);
            if (obj.has(keys[41])) {
                try {
                    opts.c(obj.getInt(keys[41]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            if (obj.has(keys[68])) {
                try {
                    opts.d(obj.getInt(keys[68]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[5])) {
                try {
                    opts.e(obj.getInt(keys[5]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[37])) {
                try {
                    opts.a(obj.getString(keys[37]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[40])) {
                try {
                    JSONArray adsArray = obj.getJSONArray(keys[40]);
                    ArrayList<AdInfo> ads = fromJson(adsArray.toString());

                    opts.a(ads);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return opts;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private AdState parseSection(String str) {
        int count = DocumentState.counter;
        try {
            JSONObject obj = new JSONObject(str);
            AdState sec = new AdState();
            if (obj.has(keys[55])) {
                try {
                    sec.g(obj.getInt(keys[55]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[54])) {
                try {
                    sec.h(obj.getInt(keys[54]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[52])) {
                try {
                    sec.i(obj.getInt(keys[52]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[29])) {
                try {
                    sec.j(obj.getInt(keys[29]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[64])) {
                try {
                    sec.f(obj.getInt(keys[64]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[10])) {
                try {
                    sec.e(obj.getInt(keys[10]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[21])) {
                try {
                    sec.d(obj.getInt(keys[21]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[25])) {
                try {
                    sec.b(obj.getInt(keys[25]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[8])) {
                try {
                    sec.c(obj.getInt(keys[8]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[75])) {
                try {
                    sec.k(obj.getInt(keys[75]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[16])) {
                try {
                    sec.a(obj.getString(keys[16]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[22])) {
                try {
                    sec.b(obj.getString(keys[22]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[20])) {
                try {
                    sec.a(obj.getInt(keys[20]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[76])) {
                ArrayList<String> values = new ArrayList<>();
                try {
                    JSONArray array = obj.getJSONArray(keys[76]);
                    for (int index = 0; index < array.length(); ++index) {
                        try {
                            values.add(array.getString(index));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (count != 0) {
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sec.a(values);
            }
            if (obj.has(keys[15])) {
                ArrayList<AdEntry> ads = new ArrayList<>();
                JSONArray adsArray = obj.getJSONArray(keys[15]);
                for (int i11 = 0; i11 < adsArray.length(); ++i11) {
                    JSONObject tposObject = adsArray.getJSONObject(i11);
                    AdEntry ad = new AdEntry();

                    if (tposObject.has(keys[23])) {
                        try {
                            ad.o(tposObject.getString(keys[23]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[77])) {
                        try {
                            ad.i(tposObject.getString(keys[77]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[19])) {
                        try {
                            ad.j(tposObject.getString(keys[19]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[33])) {
                        try {
                            ad.e(tposObject.getString(keys[33]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[3])) {
                        try {
                            ad.m(tposObject.getString(keys[3]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[36])) {
                        try {
                            ad.p(tposObject.getString(keys[36]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[14])) {
                        try {
                            ad.k(tposObject.getString(keys[14]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[43])) {
                        try {
                            ad.g(tposObject.getString(keys[43]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[73])) {
                        try {
                            ad.l(tposObject.getString(keys[73]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[24])) {
                        try {
                            ad.f(tposObject.getString(keys[24]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[34])) {
                        try {
                            ad.q(tposObject.getString(keys[34]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[35])) {
                        try {
                            ad.a(tposObject.getInt(keys[35]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[69])) {
                        try {
                            ad.k(tposObject.getInt(keys[69]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    if (tposObject.has(keys[13])) {
                        try {
                            ad.a(tposObject.getBoolean(keys[13]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[63])) {
                        try {
                            ad.n(tposObject.getString(keys[63]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[57])) {
                        try {
                            ad.h(tposObject.getInt(keys[57]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[60])) {
                        try {
                            ad.c(tposObject.getString(keys[60]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[6])) {
                        try {
                            ad.i(tposObject.getInt(keys[6]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[46])) {
                        try {
                            ad.j(tposObject.getInt(keys[46]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[17])) {
                        try {
                            ad.d(tposObject.getString(keys[17]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[48])) {
                        try {
                            ad.g(tposObject.getInt(keys[48]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[9])) {
                        try {
                            ad.b(tposObject.getString(keys[9]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[78])) {
                        try {
                            ad.a(tposObject.getString(keys[78]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[4])) {
                        try {
                            ad.d(tposObject.getInt(keys[4]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (tposObject.has(keys[61])) {
                        try {
                            ad.e(tposObject.getInt(keys[61]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[70])) {
                        try {
                            ad.f(tposObject.getInt(keys[70]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[66])) {
                        try {
                            ad.c(tposObject.getInt(keys[66]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tposObject.has(keys[45])) {
                        try {
                            ad.b(tposObject.getInt(keys[45]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ads.add(ad);
                    if (count != 0) {
                        break;
                    }

                }
                sec.b(ads);
            }
            return sec;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private DocumentFile parseItem(String str) {
        DocumentFile item;
        try {
            item = new DocumentFile();
            JSONObject obj = new JSONObject(str);

            if (obj.has(keys[55])) {
                try {
                    item.a(obj.getInt(keys[55]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[65])) {
                try {
                    item.b(obj.getInt(keys[65]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[38])) {
                try {
                    item.a(obj.getString(keys[38]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[18])) {
                try {
                    item.b(obj.getString(keys[18]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static char[] prepareKey(String str) {
        char[] result = str.toCharArray();
        int keyLength = result.length;
        if (keyLength < 2) {
            char keyCharFirst = result[0];
            keyCharFirst = (char) (keyCharFirst ^ 23);
            result[0] = keyCharFirst;
        }
        return result;
    }

    public String toJson(ArrayList<AdInfo> ads) {
        int count = DocumentState.counter;
        if (ads == null)
            return "";
        else {
            JSONArray adsArray = new JSONArray();
            for (AdInfo ad : ads) {
                try {
                    JSONObject adObject = new JSONObject();
                    adObject.put(keys[36], ad.c());
                    adObject.put(keys[34], ad.d());
                    adObject.put(keys[31], ad.b());
                    adObject.put(keys[29], ad.e());
                    adObject.put(keys[62], ad.g());
                    adObject.put(keys[34], ad.d());
                    JSONArray adConfigsArray = new JSONArray();
                    for (AdConfig adConfig : ad.f()) {
                        JSONObject adConfigObject = new JSONObject();
                        adConfigObject.put(keys[53], adConfig.g());
                        adConfigObject.put(keys[44], adConfig.h());
                        adConfigObject.put(keys[0], adConfig.d());
                        adConfigObject.put(keys[32], adConfig.e());
                        adConfigObject.put(keys[72], adConfig.f());
                        adConfigObject.put(keys[53], adConfig.g());
                        adConfigObject.put(keys[67], adConfig.i());
                        adConfigObject.put(keys[30], adConfig.c());
                        adConfigObject.put(keys[36], adConfig.b());
                        adConfigObject.put(keys[59], adConfig.a());
                        adConfigsArray.put(adConfigObject);
                        if (count != 0) {
                            break;
                        }
                    }
                    adObject.put(keys[56], adConfigsArray);
                    adsArray.put(adObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (count != 0) {
                    break;
                }
            }
            return adsArray.toString();
        }
    }

    public ArrayList<AdInfo> fromJson(String str) {

        int count;
        ArrayList<AdInfo> adsList = new ArrayList<>();
        count = DocumentState.counter;
        if (str != null && !str.equalsIgnoreCase("")) {
            JSONObject adObject;
            try {
                JSONArray arr = new JSONArray(str);
                for (int i = 0; i < arr.length(); ++i) {
                    adObject = arr.getJSONObject(i);
                    AdInfo ad = new AdInfo();

                    if (adObject.has(keys[34])) {
                        try {
                            ad.b(adObject.getString(keys[34]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (adObject.has(keys[36])) {
                        try {
                            ad.a(adObject.getString(keys[36]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (adObject.has(keys[31])) {
                        try {
                            ad.a(adObject.getInt(keys[31]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (adObject.has(keys[29])) {
                        try {
                            ad.b(adObject.getInt(keys[29]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (adObject.has(keys[62])) {
                        try {
                            ad.b(adObject.getBoolean(keys[62]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (adObject.has(keys[13])) {
                        try {
                            ad.a(adObject.getBoolean(keys[13]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (adObject.has(keys[56])) {
                        JSONArray ads = adObject.getJSONArray(keys[56]);
                        ArrayList<AdConfig> configArrayList = new ArrayList<>();
                        for (int j = 0; j < ads.length(); ++j) {
                            JSONObject tposObject = ads.getJSONObject(j);
                            AdConfig ad1 = new AdConfig();
                            if (tposObject.has(keys[53])) {
                                try {
                                    ad1.c(tposObject.getInt(keys[53]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[44])) {
                                try {
                                    ad1.c(tposObject.getString(keys[44]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[0])) {
                                try {
                                    ad1.a(tposObject.getInt(keys[0]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (tposObject.has(keys[32])) {
                                try {
                                    ad1.b(tposObject.getInt(keys[32]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[72])) {
                                try {
                                    ad1.b(tposObject.getBoolean(keys[72]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[67])) {
                                try {
                                    ad1.d(tposObject.getInt(keys[67]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[30])) {
                                try {
                                    ad1.a(tposObject.getBoolean(keys[30]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[36])) {
                                try {
                                    ad1.b(tposObject.getString(keys[36]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tposObject.has(keys[59])) {
                                try {
                                    ad1.a(tposObject.getString(keys[59]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            configArrayList.add(ad1);
                            if (count != 0) {
                                break;
                            }
                        }
                        ad.a(configArrayList);
                    }
                    adsList.add(ad);

                    if (count != 0) break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return adsList;
        }
        return adsList;
    }

    public void load(Context ctx, AdCallback callback) {
        if (callback == null) {
            DebugLog.getInstance().log(keys[39]);
        } else if (getInstance().cachedConfig != null) {
            callback.onResult(getInstance().cachedConfig);
        } else {
            String jsonUrl = ky.a(ctx).b();
            this.loadTask = new DocumentLoadTask(this, callback, ctx, null);
            this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jsonUrl);
        }
    }
}
