/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, so every screen
 * reads and writes the same session values. Typed getters return fixed defaults for missing keys.
 * Each put uses apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.norbelix.hsite.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbelix.hsite.HSiteApplication;

/**
 * The application's stored session: login status, user id and the profile strings and ints.
 * Unset values read as false, "" and 0.
 */
public class SharedPreferenceUtils {

    private static final String PREFERENCES_NAME = "HSite";
    private static final String LOGIN_STATUS = "loginStatus";
    private static final String USER_ID = "userId";

    private static SharedPreferenceUtils instance;
    private SharedPreferences preferences;

    private SharedPreferenceUtils() {
        // Needs HSiteApplication.getApplication() to return the running application by the time
        // getInstance is first called.
        preferences = HSiteApplication.getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling it first cannot each build an instance.
     */
    public static synchronized SharedPreferenceUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtils();
        }
        return instance;
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    public void putLoginStatus(boolean loginStatus) {
        // apply returns before the disk write finishes, but a read right after already sees the
        // new value.
        preferences.edit().putBoolean(LOGIN_STATUS, loginStatus).apply();
    }

    public String getUserId() {
        return getString(USER_ID);
    }

    public void putUserId(String userId) {
        putString(USER_ID, userId);
    }

    public String getString(String key) {
        // A missing key reads as "", so a logged-out user id is the empty string, not null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
