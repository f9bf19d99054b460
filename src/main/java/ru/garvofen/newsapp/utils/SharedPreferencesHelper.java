package ru.garvofen.newsapp.utils;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Keeps its values in the app's one preference store, the one that Prefs reads.
 */
public class SharedPreferencesHelper {

    public static boolean getBoolean(String key, boolean defValue) {
        return Prefs.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        Prefs.putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        return Prefs.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        Prefs.putString(key, value);
    }
}
