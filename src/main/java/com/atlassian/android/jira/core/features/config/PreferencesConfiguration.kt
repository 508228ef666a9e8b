/*
 * Lets a Boolean delegated property be overridden by a SharedPreferences entry named after that
 * property.
 */
package com.atlassian.android.jira.core.features.config

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Provides value of key for listed types
 */
class PreferencesConfiguration(
    private val default: Configuration<Boolean>, // default configuration
    private val sharedPrefs: SharedPreferences
) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        val name = property.name

        // A stored entry wins even when it is false. The default Configuration decides only when
        // no key with the property's name exists.
        return if (sharedPrefs.contains(name)) {
            sharedPrefs.getBoolean(name, false)
        } else {
            default.getValue()
        }
    }
}
