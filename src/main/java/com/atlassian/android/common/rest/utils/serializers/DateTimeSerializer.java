/*
 * Converts Joda DateTime values to and from JSON for Gson. Serializing formats the value as text
 * using the pattern given at construction, in the US locale. Deserializing accepts a JSON number
 * as epoch milliseconds or a JSON string in ISO date-time form, and returns null for an empty
 * string.
 */
package com.atlassian.android.common.rest.utils.serializers;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeSerializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    /**
     * In Joda the Z letter prints the zone offset without a colon, such as +0100, and SSS keeps
     * millisecond precision.
     */
    public static final String DEFAULT_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final String serializationPattern;

    public DateTimeSerializer() {
        this(DateTimeSerializer.DEFAULT_DATE_TIME_PATTERN);
    }

    public DateTimeSerializer(String serializationPattern) {
        // The pattern is checked here so serialize never formats with a null pattern.
        StateUtils.checkNotNull(serializationPattern, "DateTimeSerializer::DateTimeSerializer serializationPattern must not be null");
        this.serializationPattern = serializationPattern;
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final String body = json.getAsString();
        DateTime result = null;
        // An empty body skips both branches, so null is returned. A number such as 0 becomes the
        // epoch instant in the default zone. A string must fit ISODateTimeFormat.dateTime, or Joda
        // throws IllegalArgumentException, which is not wrapped in JsonParseException.
        if (body != null && !body.isEmpty() && json.isJsonPrimitive()) {
            final JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                result = new DateTime(json.getAsLong());
            } else if (primitive.isString()) {
                result = ISODateTimeFormat.dateTime().parseDateTime(body);
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Locale.US keeps any text fields of the pattern independent of the device locale; the
        // offset printed is the one held by src.
        return new JsonPrimitive(src.toString(serializationPattern, Locale.US));
    }

}
