/*
 * Turns RestFieldInput beans and their values into Gson trees. Beans become objects keyed by their
 * value map, and iterables become arrays. Both cases recurse, so beans and lists can nest to any
 * depth.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json;

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFieldInput;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public class RestFieldInputSerializer implements JsonSerializer {

   /**
    * Each map entry becomes one JSON property, so the key order of the map is kept.
    */
   public JsonObject generate(RestFieldInput bean) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : bean.getValuesMap().entrySet()) {
            json.add(entry.getKey(), generateFieldValueForJson(entry.getValue()));
        }
        return json;
    }

    /**
     * The checks run in order: null, then bean, then iterable, then text, then number. A bean that
     * is also Iterable is therefore written as an object.
     */
    public JsonElement generateFieldValueForJson(Object value) throws JsonParseException {
        if (value == null) {
            return JsonNull.INSTANCE;
        }

        if (value instanceof RestFieldInput) {
            return generate((RestFieldInput) value);
        }

        // Each element is converted on its own, so a null element becomes a JSON null inside the
        // array.
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object o : (Iterable<?>) value) {
                JsonElement generated = generateFieldValueForJson(o);
                array.add(generated);
            }
            return array;
        }

        if (value instanceof CharSequence) {
            return new JsonPrimitive(value.toString());
        }

        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }

        // Any other type ends here, Booleans and Maps included, and aborts the whole
        // serialization.
        throw new JsonParseException("Cannot generate value - unknown type for me: " + value.getClass());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return generateFieldValueForJson(src);
    }
}
