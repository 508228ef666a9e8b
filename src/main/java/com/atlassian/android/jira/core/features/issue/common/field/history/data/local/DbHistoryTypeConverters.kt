/*
 * Room type converters that store HistoryUser and HistoryValue columns as JSON text, sharing one
 * Gson instance for both directions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import androidx.room.TypeConverter
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object DbHistoryTypeConverters {
    /**
     * The hierarchy adapter sends HistoryValue and every subclass through HistoryValueSerializer,
     * which writes a type tag so the exact subtype can be rebuilt on read.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(
            HistoryValue::class.java,
            HistoryValueSerializer
        )
        .create()

    @TypeConverter
    @JvmStatic
    fun fromHistoryUser(value: HistoryUser?): String {
        // Gson writes a null user as the text null, so the column holds a string rather than SQL
        // NULL, and reading that text back yields null.
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun toHistoryUser(value: String): HistoryUser? {
        return gson.fromJson(value, HistoryUser::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun fromHistoryValue(value: HistoryValue?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun toHistoryValue(value: String): HistoryValue? {
        // The token names the base HistoryValue type, which the hierarchy adapter matches, so the
        // stored tag, not this type, decides the subtype.
        val type = object : TypeToken<HistoryValue>() {}.type
        return gson.fromJson(value, type)
    }
}
