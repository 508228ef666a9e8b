/*
 * Converts java.time.Instant to and from a JSON string for Gson, using the instant's ISO-8601 text
 * in UTC.
 */
package com.atlassian.jira.infrastructure.gson.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant

/**
 * Writes and reads an instant as its ISO-8601 text, such as "2024-01-31T10:15:30Z".
 */
class InstantSerializer : JsonSerializer<Instant>, JsonDeserializer<Instant> {

    /**
     * toString drops a zero fraction and otherwise prints 3, 6 or 9 fraction digits, so the length
     * of the written text varies.
     */
    override fun serialize(src: Instant, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    /**
     * Text that is not an ISO-8601 instant makes Instant.parse throw a DateTimeParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Instant =
        Instant.parse(json.asString)
}
