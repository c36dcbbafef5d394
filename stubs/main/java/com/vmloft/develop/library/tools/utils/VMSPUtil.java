/* Stand-in for the VMLibrary tools (not served): SharedPreferences storage of simple values. */
package com.vmloft.develop.library.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads simple values; the type of the default decides how a value is read.
 */
public class VMSPUtil {
    private static SharedPreferences sp;

    /** Must be called once with the application context before get/put. */
    public static void init(Context context) {
        sp = context.getSharedPreferences("vm_sp", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
