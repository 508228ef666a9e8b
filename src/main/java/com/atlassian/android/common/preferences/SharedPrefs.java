/*
 * Wraps one SharedPreferences instance and hands subclasses typed Pref objects bound to it. Each
 * factory call builds a new Pref that holds only the file and the key. Two Prefs made for the same
 * key therefore read and write one stored value.
 */
package com.atlassian.android.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Base of a preferences file: subclasses name each key once through a typed field.
 */
public class SharedPrefs {

    /**
     * Every Pref made here shares this instance.
     */
    private final SharedPreferences sharedPreferences;

    public SharedPrefs(@NonNull SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A new object on each call; nothing is read from the file until get.
     */
    protected BooleanPref booleanField(@NonNull String key, boolean defaultValue) {
        return new BooleanPref(sharedPreferences, key, defaultValue);
    }

    protected IntPref intField(@NonNull String key, int defaultValue) {
        return new IntPref(sharedPreferences, key, defaultValue);
    }

    protected LongPref longField(@NonNull String key, long defaultValue) {
        return new LongPref(sharedPreferences, key, defaultValue);
    }

    protected StringPref stringField(@NonNull String key, @Nullable String defaultValue) {
        return new StringPref(sharedPreferences, key, defaultValue);
    }

    protected StringSetPref stringSetField(@NonNull String key, @Nullable Set<String> defaultValue) {
        return new StringSetPref(sharedPreferences, key, defaultValue);
    }
}
