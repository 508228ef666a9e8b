/*
 * Deserializes a transition by turning its "fields" map into a "fieldsList" array before Gson maps
 * it onto RestTransition. Each field's key is copied into its own metadata object first, so no
 * entry loses its name once it sits in a list. The input tree is changed in place.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json;

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksGsonAdapter;
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

import org.joda.time.DateTime;

@Instrumented
public class RestTransitionSerializer implements JsonDeserializer<RestTransition> {

    /**
     * This Gson has no RestTransition adapter, so the fromJson call below uses plain reflection
     * and does not loop back into this class.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(RestTask.class, new TaskSerializer())
            .registerTypeAdapter(IssueLinks.class, new IssueLinksGsonAdapter())
            .create();

    @Override
    public RestTransition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject root = json.getAsJsonObject();

        JsonArray fieldsList = new JsonArray();
        JsonElement fields = root.get("fields");

        // Going to re-add them with the key inside the json
        if (fields != null && !(fields instanceof JsonNull)) {
            // Every value under "fields" must be an object, or getAsJsonObject throws. For
            // example, {"summary":{"required":true}} yields [{"required":true,"key":"summary"}].
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("fields").entrySet()) {
                JsonObject fieldMeta = e.getValue().getAsJsonObject();
                fieldMeta.addProperty("key", e.getKey());
                fieldsList.add(fieldMeta);
            }
        }

        // The array is added even when it is empty, so RestTransition gets an empty list rather
        // than null. The original "fields" map also stays on the root.
        root.add("fieldsList", fieldsList);

        return GsonInstrumentation.fromJson(GSON, root, RestTransition.class);
    }
}
