/*
 * Reads and writes private SharedPreferences files opened through App's application context.
 * Booleans always go to one fixed file; string sets go to a file the caller names.
 */
package cn.tellevel.fastandrutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatavel.imb.app.App;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences access through the application context; single values go to one default file.
 */
public class FSharedPrefsUtils {

    /**
     * The file that holds all values written by putBoolean and getBoolean.
     */
    private static final String DEFAULT_FILE = "fastandrutils_prefs";

    public static void putBoolean(String key, boolean value) {
        prefs(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs(DEFAULT_FILE).getBoolean(key, false);
    }

    public static void putStringSet(String fileName, String key, Set<String> values) {
        // Stores a copy, so later changes to the caller's set do not affect the saved value.
        prefs(fileName).edit().putStringSet(key, new HashSet<>(values)).apply();
    }

    /**
     * Returns a modifiable copy of the stored set, or null when nothing is stored.
     */
    public static Set<String> getStringSet(String fileName, String key) {
        Set<String> set = prefs(fileName).getStringSet(key, null);
        // Returning a copy lets callers modify the result without touching the set the preferences
        // object holds.
        return set == null ? null : new HashSet<>(set);
    }

    private static SharedPreferences prefs(String fileName) {
        // The file is looked up by name on each call.
        return App.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
