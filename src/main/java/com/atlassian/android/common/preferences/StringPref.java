/*
 * Nullable string view of one preference key: get returns the stored string or the default, which
 * may itself be null, and set writes through apply.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StringPref extends Pref {

    @Nullable
    private final String defaultValue;

    public StringPref(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable String defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    @Nullable
    public String get() {
        return prefs.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, as SharedPreferences.Editor does for putString, so isSet then
     * turns false.
     */
    public void set(@Nullable String value) {
        prefs.edit().putString(key, value).apply();
    }
}
