package uae.arn.radio.mvp.arnplay.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import uae.arn.radio.mvp.utils.AppPrefs;

/**
 * Typed access to the default preference file (the one AppPrefs uses) through plain Objects: a
 * value is stored by its runtime type and read back by the type of the default given.
 */
public class PrefUtils {

    /**
     * These keys share the default file with every other AppPrefs key and must not clash with
     * them.
     */
    private static final String KEY_APP_LANGUAGE = "APP_LANGUAGE";
    private static final String KEY_INSTANCE_ID = "INSTANCE_ID";

    /**
     * Stores a Boolean or Integer as such; anything else is stored as a String.
     */
    public static void saveToPrefs(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            AppPrefs.putBoolean(context, key, (Boolean) value);
        } else if (value instanceof Integer) {
            AppPrefs.putInt(context, key, (Integer) value);
        } else {
            // A Long, Float or any other type goes in as its toString text and can only be read
            // back as a String.
            AppPrefs.putString(context, key, value == null ? null : value.toString());
        }
    }

    /**
     * Reads the key as the default's type: getFromPrefs(c, "k", 0) gives an Integer,
     * getFromPrefs(c, "k", "") a String. A missing key gives the default; a key stored under
     * another type throws ClassCastException.
     */
    public static Object getFromPrefs(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return AppPrefs.getBoolean(context, key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return AppPrefs.getInt(context, key, (Integer) defaultValue);
        }
        // Any default other than a Boolean or an Integer, such as a Long, reads the key as a
        // String.
        return AppPrefs.getString(context, key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean hasKey(Context context, String key) {
        // This reads the default file directly, so it also sees keys written outside AppPrefs.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    /**
     * The language of the content last shown, "English" or "Arabic".
     */
    public static void saveAppLanguage(Context context, String language) {
        saveToPrefs(context, KEY_APP_LANGUAGE, language);
    }

    /**
     * "English" until a language was saved.
     */
    public static String getAppLanguage(Context context) {
        // The cast holds only while KEY_APP_LANGUAGE is written as a String; saveAppLanguage is
        // the only writer here.
        return (String) getFromPrefs(context, KEY_APP_LANGUAGE, "English");
    }

    public static void saveInstanceId(Context context, String instanceId) {
        saveToPrefs(context, KEY_INSTANCE_ID, instanceId);
    }
}
