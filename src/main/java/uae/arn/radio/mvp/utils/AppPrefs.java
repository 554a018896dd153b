/*
 * Wraps the default SharedPreferences with static get and put helpers and stores AppData as Gson
 * JSON under one fixed key. Every write goes through commit, so it finishes before the call
 * returns. The getters without a default fall back to false, 0 or null.
 */
package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import uae.arn.radio.mvp.data.AppData;

/**
 * This is used when you need to store simple data to shared preferences
 */
public class AppPrefs {

    /**
     * Method that is used to remove the data stored in shared preferences
     *
     * @param context context
     */
    public static void clear(Context context) {
        // Removes every key in the default preferences, including the stored AppData and the
        // selected channel id.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public static AppData getAppData(Context context) {

        Gson gson = new Gson();
        // If nothing was saved yet, json is null and Gson returns null, so callers such as
        // AppDataFactory must handle a null AppData.
        String json = getString(context, "PREF_KEY_APP_DATA");
        return gson.fromJson(json, AppData.class);
    }

    public static boolean getBoolean(Context context, String key) {
        // Returns false when the key is absent.
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, String key) {
        // Returns 0 when the key is absent, so 0 cannot be told apart from "never set".
        return getInt(context, key, 0);
    }

    /**
     * Returns 0 until putSelectedChannelId has run.
     */
    public static int getSelectedChannelId(Context context) {
        return getInt(context, "PREF_KEY_SELECTED_CHANNEL");
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {

        // commit writes synchronously and blocks the calling thread; its boolean result is ignored
        // here and in the other put methods.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();

    }


    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putSelectedChannelId(Context context, int channelId) {
        putInt(context, "PREF_KEY_SELECTED_CHANNEL", channelId);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Method that is used to store string to shared preference
     *
     * @param context context
     * @param appData data
     */
    public static void saveAppData(Context context, AppData appData) {

        Gson gson = new Gson();
        // Overwrites any earlier AppData JSON; getAppData reads it back from the same key.
        putString(context, "PREF_KEY_APP_DATA", gson.toJson(appData).toString());
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int default_value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, default_value);
    }

    public static String getString(Context context, String key, String default_value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, default_value);
    }

    public static long getLong(Context context, String key) {
        // SharedPreferences throws ClassCastException here if the key holds an int; the overload
        // below catches that case.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    /**
     * Reads a long; a value stored with putInt under this key is read as an int.
     */
    public static long getLong(Context context, String key, int default_value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // Example: after putInt(ctx, "k", 5), getLong throws ClassCastException and the catch
            // returns 5 widened to 5L.
            return preferences.getLong(key, default_value);
        } catch (ClassCastException e) {
            // A key holding some other type, such as a String, still throws from getInt.
            return preferences.getInt(key, default_value);
        }
    }
}
