package com.atlassian.mobilekit.module.datakit.preferencestore

import com.google.gson.Gson

/**
 * Keeps strings as they are and writes every other value as JSON with [gson].
 */
class PreferenceStoreMapperIml(private val gson: Gson = Gson()) : PreferenceStoreMapper {

    override fun <T> toPreference(value: T, type: Class<T>): String =
        if (type == String::class.java) value as String else gson.toJson(value, type)

    @Suppress("UNCHECKED_CAST")
    override fun <T> fromPreference(preference: String, type: Class<T>): T =
        if (type == String::class.java) preference as T else gson.fromJson(preference, type)
}
