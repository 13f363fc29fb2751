package com.lorrerix.foodfunda.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one SharedPreferences file. Every instance reads and writes
 * the same file: the context given to {@link #getInstance(Context)} is kept, and only resolved to
 * the application context when a value is first read or written, since an activity's field
 * initialiser hands it over before the activity has a base context.
 */
public class AppPreference {

    private static final String PREFERENCE_NAME = "foodfunda_preference";

    private static Context context;

    public static AppPreference getInstance(Context c) {
        context = c;
        return new AppPreference();
    }

    private SharedPreferences getPreferences() {
        context = context.getApplicationContext();
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return getPreferences().getString(key, "");
    }

    public void addValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void addBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
