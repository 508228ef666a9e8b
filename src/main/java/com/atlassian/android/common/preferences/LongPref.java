/*
 * Long view of one preference key: get falls back to the constructor default when nothing is
 * stored, and set writes through an asynchronous apply.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class LongPref extends Pref {

    private final long defaultValue;

    public LongPref(@NonNull SharedPreferences prefs, @NonNull String key, long defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    public long get() {
        return prefs.getLong(key, defaultValue);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
