package com.obvirel.zusanjiao.addressTool;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the bundled province → city → county tree (assets/address.json).
 */
public class GsonU {

    /** Null when the file cannot be read or parsed. */
    public static List<AddressBean> getJsonData(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
