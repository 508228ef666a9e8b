package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * One key of a {@link SharedPreferences} file. Writes are applied asynchronously; reads see them
 * at once.
 */
public abstract class Pref {

    protected final SharedPreferences prefs;
    protected final String key;

    protected Pref(@NonNull SharedPreferences prefs, @NonNull String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * Whether a value is stored under the key; the default does not count.
     */
    public boolean isSet() {
        return prefs.contains(key);
    }

    /**
     * Removes the stored value, so reads give the default again.
     */
    public void delete() {
        prefs.edit().remove(key).apply();
    }
}
