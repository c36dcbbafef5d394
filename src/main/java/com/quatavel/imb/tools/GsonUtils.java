/*
 * Static JSON helpers that share one Gson instance. Objects serialize to strings and back, arrays
 * become typed lists one element at a time, and asset files are read whole into strings for
 * parsing.
 */
package com.quatavel.imb.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over one shared Gson: object to JSON, JSON to object or list, and asset files.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String entityToGson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T gsonToEntity(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list of cls.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Each element is converted with cls separately, since a plain Class cannot carry the
        // list's element type. Input that is not a JSON array makes getAsJsonArray throw.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }

    /**
     * Reads a UTF-8 file from the app's assets; returns null when it can't be read.
     */
    public static String getJsonFormFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. The try block closes
            // the stream whether reading succeeds or fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
