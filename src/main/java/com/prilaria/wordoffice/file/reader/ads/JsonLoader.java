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
                DocumentState config = new DocumentState();
                if (obj.has(keys[71])) {
                    try {
                        config.d(obj.getInt(keys[71]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[27])) {
                    try {
                        config.a(obj.getInt(keys[27]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[12])) {
                    try {
                        config.b(obj.getInt(keys[12]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[28])) {
                    try {
                        config.c(obj.getInt(keys[28]));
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
                    config.b(values);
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
                    config.a(values);
                }
                if (obj.has(keys[2])) {
                    try {
                        config.e(obj.getInt(keys[2]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[47])) {
                    try {
                        config.f(obj.getInt(keys[47]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[79])) {
                    try {
                        config.g(obj.getInt(keys[79]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[50])) {
                    try {
                        config.a(parseOptions(obj.getJSONObject(keys[50]).toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[74])) {
                    try {
                        config.a(parseSection(obj.getJSONObject(keys[74]).toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[7])) {
                    try {
                        config.a(parseItem(obj.getJSONObject(keys[7]).toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[58])) {
                    try {
                        config.b(obj.getString(keys[58]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (obj.has(keys[42])) {
                    try {
                        config.a(obj.getString(keys[42]));
                    } catch (Exception ignored) {
                    }
                }
                return config;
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
                    opts.a(fromJson(obj.getJSONArray(keys[40]).toString()));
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
            AdState adState = new AdState();
            if (obj.has(keys[55])) {
                try {
                    adState.g(obj.getInt(keys[55]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[54])) {
                try {
                    adState.h(obj.getInt(keys[54]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[52])) {
                try {
                    adState.i(obj.getInt(keys[52]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[29])) {
                try {
                    adState.j(obj.getInt(keys[29]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[64])) {
                try {
                    adState.f(obj.getInt(keys[64]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[10])) {
                try {
                    adState.e(obj.getInt(keys[10]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[21])) {
                try {
                    adState.d(obj.getInt(keys[21]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[25])) {
                try {
                    adState.b(obj.getInt(keys[25]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[8])) {
                try {
                    adState.c(obj.getInt(keys[8]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (obj.has(keys[75])) {
                try {
                    adState.k(obj.getInt(keys[75]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[16])) {
                try {
                    adState.a(obj.getString(keys[16]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[22])) {
                try {
                    adState.b(obj.getString(keys[22]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (obj.has(keys[20])) {
                try {
                    adState.a(obj.getInt(keys[20]));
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
                adState.a(values);
            }
            if (obj.has(keys[15])) {
                ArrayList<AdEntry> entries = new ArrayList<>();
                JSONArray adsArray = obj.getJSONArray(keys[15]);
                for (int i = 0; i < adsArray.length(); ++i) {
                    JSONObject entryObject = adsArray.getJSONObject(i);
                    AdEntry entry = new AdEntry();

                    if (entryObject.has(keys[23])) {
                        try {
                            entry.o(entryObject.getString(keys[23]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[77])) {
                        try {
                            entry.i(entryObject.getString(keys[77]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[19])) {
                        try {
                            entry.j(entryObject.getString(keys[19]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[33])) {
                        try {
                            entry.e(entryObject.getString(keys[33]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[3])) {
                        try {
                            entry.m(entryObject.getString(keys[3]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[36])) {
                        try {
                            entry.p(entryObject.getString(keys[36]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[14])) {
                        try {
                            entry.k(entryObject.getString(keys[14]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[43])) {
                        try {
                            entry.g(entryObject.getString(keys[43]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[73])) {
                        try {
                            entry.l(entryObject.getString(keys[73]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[24])) {
                        try {
                            entry.f(entryObject.getString(keys[24]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[34])) {
                        try {
                            entry.q(entryObject.getString(keys[34]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[35])) {
                        try {
                            entry.a(entryObject.getInt(keys[35]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[69])) {
                        try {
                            entry.k(entryObject.getInt(keys[69]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    if (entryObject.has(keys[13])) {
                        try {
                            entry.a(entryObject.getBoolean(keys[13]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[63])) {
                        try {
                            entry.n(entryObject.getString(keys[63]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[57])) {
                        try {
                            entry.h(entryObject.getInt(keys[57]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[60])) {
                        try {
                            entry.c(entryObject.getString(keys[60]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[6])) {
                        try {
                            entry.i(entryObject.getInt(keys[6]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[46])) {
                        try {
                            entry.j(entryObject.getInt(keys[46]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[17])) {
                        try {
                            entry.d(entryObject.getString(keys[17]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[48])) {
                        try {
                            entry.g(entryObject.getInt(keys[48]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[9])) {
                        try {
                            entry.b(entryObject.getString(keys[9]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[78])) {
                        try {
                            entry.a(entryObject.getString(keys[78]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[4])) {
                        try {
                            entry.d(entryObject.getInt(keys[4]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (entryObject.has(keys[61])) {
                        try {
                            entry.e(entryObject.getInt(keys[61]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[70])) {
                        try {
                            entry.f(entryObject.getInt(keys[70]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[66])) {
                        try {
                            entry.c(entryObject.getInt(keys[66]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (entryObject.has(keys[45])) {
                        try {
                            entry.b(entryObject.getInt(keys[45]));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    entries.add(entry);
                    if (count != 0) {
                        break;
                    }

                }
                adState.b(entries);
            }
            return adState;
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
                        JSONArray configsArray = adObject.getJSONArray(keys[56]);
                        ArrayList<AdConfig> configArrayList = new ArrayList<>();
                        for (int j = 0; j < configsArray.length(); ++j) {
                            JSONObject configObject = configsArray.getJSONObject(j);
                            AdConfig adConfig = new AdConfig();
                            if (configObject.has(keys[53])) {
                                try {
                                    adConfig.c(configObject.getInt(keys[53]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[44])) {
                                try {
                                    adConfig.c(configObject.getString(keys[44]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[0])) {
                                try {
                                    adConfig.a(configObject.getInt(keys[0]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (configObject.has(keys[32])) {
                                try {
                                    adConfig.b(configObject.getInt(keys[32]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[72])) {
                                try {
                                    adConfig.b(configObject.getBoolean(keys[72]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[67])) {
                                try {
                                    adConfig.d(configObject.getInt(keys[67]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[30])) {
                                try {
                                    adConfig.a(configObject.getBoolean(keys[30]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[36])) {
                                try {
                                    adConfig.b(configObject.getString(keys[36]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (configObject.has(keys[59])) {
                                try {
                                    adConfig.a(configObject.getString(keys[59]));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            configArrayList.add(adConfig);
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
