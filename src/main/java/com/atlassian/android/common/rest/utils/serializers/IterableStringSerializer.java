/*
 * Gson adapter that writes an Iterable of strings as a single JSON string joined with commas and
 * reads one back through ListUtils.toIterable.
 */
package com.atlassian.android.common.rest.utils.serializers;

import com.atlassian.mobilekit.infrastructure.common.ListUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IterableStringSerializer implements JsonSerializer<Iterable<String>>, JsonDeserializer<Iterable<String>> {

    @Override
    public Iterable<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The whole text of the element goes to ListUtils.toIterable in one piece; a JSON object
        // here makes getAsString throw.
        return ListUtils.toIterable(json.getAsString());
    }

    @Override
    public JsonElement serialize(Iterable<String> src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(ListUtils.join(",", src));
    }

}
