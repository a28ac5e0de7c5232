/*
 * Reads and writes string values in one private preferences file, opening it through the given
 * context on each call.
 */
package com.zz.clouddoctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the login token and phone number.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "clouddoctor";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * clear removes every key in this file, not only the ones this class wrote.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
