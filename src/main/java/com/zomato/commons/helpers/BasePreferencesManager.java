/*
 * Static access to one private SharedPreferences file named by PREFERENCES_NAME, opened through
 * ResourceUtils' context, so ResourceUtils.init must run first or every call throws
 * IllegalStateException. Writers use apply, so a new value can be read at once while the disk
 * write happens in the background; the set methods just forward to put.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferencesManager {

    public static final String PREFERENCES_NAME = "application_settings";

    private BasePreferencesManager() {
    }

    public static SharedPreferences getPreferences() {
        return ResourceUtils.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    /**
     * This one takes the value before the key, unlike the other writers.
     */
    public static void putLong(long value, String key) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
