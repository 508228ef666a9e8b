/*
 * Int view of one preference key: get falls back to the constructor default when nothing is
 * stored, and set writes through an asynchronous apply.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class IntPref extends Pref {

    private final int defaultValue;

    public IntPref(@NonNull SharedPreferences prefs, @NonNull String key, int defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    public int get() {
        return prefs.getInt(key, defaultValue);
    }

    public void set(int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
