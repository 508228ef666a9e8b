/*
 * Deserializes a task by moving its id, key and self link into its "fields" object. That object
 * alone is then mapped onto RestTask.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class TaskSerializer implements JsonDeserializer<RestTask> {

    /**
     * Plain Gson with no adapters. Every RestTask property must map straight from the merged
     * fields.
     */
    private static final Gson GSON = new GsonBuilder().create();

    @Override
    public RestTask deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject root = json.getAsJsonObject();

        // A task with no "fields" object gives null here, and the add calls below then fail.
        JsonObject fields = root.getAsJsonObject("fields");

        // Top-level values that are missing are stored as JsonNull. The input's fields object is
        // changed in place.
        fields.add("id", root.get("id"));
        fields.add("key", root.get("key"));
        fields.add("self", root.get("self"));

        return GsonInstrumentation.fromJson(GSON, fields, RestTask.class);
    }
}
