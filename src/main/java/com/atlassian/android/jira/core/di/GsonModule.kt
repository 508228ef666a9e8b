package com.atlassian.android.jira.core.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Reader
import java.lang.reflect.Type

/**
 * On a duplicate class key, the issue.common adapter replaces the base one, because the right-hand
 * map of `+` wins.
 */
val typeAdapters: Map<Class<*>, Any> =
    com.atlassian.android.jira.core.base.di.typeAdapters +
        com.atlassian.android.jira.core.features.issue.common.di.typeAdapters

val gson: Gson by lazy {
    GsonBuilder()
        .apply {
            // Null fields are written out as JSON null rather than omitted.
            serializeNulls()
            registerTypeAdapterFactory(com.atlassian.android.jira.core.features.issue.common.di.fabricContentAdapterFactory())

            for ((type, typeAdapter) in typeAdapters) {
                registerTypeAdapter(type, typeAdapter)
            }
        }
        .create()
}

fun <T> T.toJson(): String {
    // This uses the gson instance from the issue.common.di package, not the lazy one declared in
    // this file.
    return com.atlassian.android.jira.core.features.issue.common.di.gson.toJson(this)
}

/**
 * A null receiver is passed to Gson as a null string.
 */
inline fun <reified T> CharSequence?.fromJson(type: Type): T {
    // We received a JSON snippet, use it to deserialize.
    return gson.fromJson(this?.toString(), type)
}

inline fun <reified T> Reader.fromJson(type: Type): T {
    // We received a JSON snippet, use it to deserialize.
    return gson.fromJson(this, type)
}

/**
 * The plain form of [CharSequence.fromJson]: null when [json] is null or empty.
 */
fun <T> fromJson(json: CharSequence?, type: Class<T>): T? = gson.fromJson(json?.toString(), type)
