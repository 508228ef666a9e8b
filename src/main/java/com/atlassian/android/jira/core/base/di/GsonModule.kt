/*
 * Lazily builds one shared Gson on first use and exposes extension helpers that serialise any
 * value and parse from text or a Reader. The instance writes null fields, registers the Content
 * adapter factory, and registers an adapter for each class listed in typeAdapters.
 */
package com.atlassian.android.jira.core.base.di

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.atlassian.android.jira.core.features.notification.data.Notification
import com.atlassian.jira.infrastructure.gson.typeadapters.InstantSerializer
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.Reader
import java.lang.reflect.Type
import java.time.Instant

import org.joda.time.DateTime

/**
 * Each value is passed to registerTypeAdapter for its key class. Gson accepts serializers,
 * deserializers and type adapters in that position.
 */
val typeAdapters: Map<Class<*>, Any> = mapOf(
    DateTime::class.java to DateTimeSerializer(),
    Notification::class.java to Notification.Companion,
    Instant::class.java to InstantSerializer()
)

val gson: Gson by lazy {
    GsonBuilder()
        .also { gsonBuilder ->
            gsonBuilder
                .serializeNulls()
                .registerTypeAdapterFactory(Content.VersionCheckingContentAdapterFactory())

            typeAdapters.entries.forEach {
                gsonBuilder.registerTypeAdapter(it.key, it.value)
            }
        }.create()
}

fun <T> T.toJson(): String {
    return gson.toJson(this)
}

/**
 * A null receiver reaches Gson as a null string rather than as the text "null".
 */
fun <T> CharSequence?.fromJson(type: Type): T {
    return gson.fromJson(this?.toString(), type)
}

fun <T> Reader.fromJson(type: Type): T {
    return gson.fromJson(this, type)
}
