/*
 * Boolean view of one preference key: get returns the stored value, or the constructor default
 * when none is stored, and set writes through an asynchronous apply.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class BooleanPref extends Pref {

    private final boolean defaultValue;

    public BooleanPref(@NonNull SharedPreferences prefs, @NonNull String key, boolean defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return prefs.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
