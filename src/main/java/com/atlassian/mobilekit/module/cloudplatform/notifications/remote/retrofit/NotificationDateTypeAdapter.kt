/*
 * Converts a Date to and from UTC timestamp text with milliseconds, using one shared
 * SimpleDateFormat in both directions.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * The quoted 'Z' is a literal letter, not an offset; setting the zone to UTC is what makes the
     * text mean UTC.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply {
        val toUTC = TimeZone.getTimeZone("UTC")
        timeZone = toUTC
    }

    override fun serialize(
        date: Date,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // SimpleDateFormat is not thread-safe, so both directions lock the shared instance.
        return JsonPrimitive(synchronized(dateFormat) { dateFormat.format(date) })
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date {
        // Any failure, such as a non-string element or text that does not match the pattern, is
        // rethrown as JsonParseException with the cause kept.
        return runCatching {
            synchronized(dateFormat) { dateFormat.parse(json.asString) }
        }.getOrElse { e ->
            throw JsonParseException(e)
        }

    }
}
