/*
 * String-set view of one preference key, whose reads hand out fresh copies and whose writes go
 * through apply.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class StringSetPref extends Pref {

    @Nullable
    private final Set<String> defaultValue;

    public StringSetPref(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable Set<String> defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    /**
     * A copy: the set that SharedPreferences hands out must not be changed.
     */
    @Nullable
    public Set<String> get() {
        Set<String> value = prefs.getStringSet(key, defaultValue);
        // The default is copied too, so changing a returned set never alters defaultValue.
        return value == null ? null : new HashSet<>(value);
    }

    /**
     * A null set removes the key, so isSet then turns false.
     */
    public void set(@Nullable Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }
}
