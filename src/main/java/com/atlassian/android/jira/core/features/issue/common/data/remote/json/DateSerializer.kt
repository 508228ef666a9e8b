/*
 * Deserializes JSON date values into Joda DateTime, first through the inherited DateTimeSerializer
 * logic and, when that throws IllegalArgumentException, by handing the element's raw string to the
 * DateTime constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.joda.time.DateTime

class DateSerializer : DateTimeSerializer() {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime? {
        // In the fallback path a null json yields null rather than a second exception.
        return try {
            super.deserialize(json, typeOfT, context)
        } catch (exception: IllegalArgumentException) {
            // Fall back to parsing the raw string value
            json?.asString?.let { DateTime(it) }
        }
    }
}
