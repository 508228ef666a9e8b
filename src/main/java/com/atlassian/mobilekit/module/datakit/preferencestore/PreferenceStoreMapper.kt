package com.atlassian.mobilekit.module.datakit.preferencestore

/**
 * Turns values into the strings that shared preferences hold, and back.
 */
interface PreferenceStoreMapper {
    fun <T> toPreference(value: T, type: Class<T>): String
    fun <T> fromPreference(preference: String, type: Class<T>): T
}
