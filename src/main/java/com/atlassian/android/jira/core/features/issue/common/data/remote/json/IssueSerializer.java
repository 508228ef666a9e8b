/*
 * Reshapes a Jira issue JSON tree into one flat object that Gson maps onto RestIssue. Top-level
 * keys, schema, custom and rendered fields, comments, changelog and edit metadata are copied into
 * the "fields" object. The schema is scanned first so that the sprint and epic-link custom fields
 * are known before custom values are collected. The input tree is changed in place, because the
 * "fields" object is reused as the output.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json;

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksGsonAdapter;
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

import org.joda.time.DateTime;

@Instrumented
public class IssueSerializer implements JsonDeserializer<RestIssue> {

    /**
     * Gson for the rewritten object, built once and shared by all calls. Nested tasks, links,
     * dates and transitions each go through their own adapter, so every element of the
     * "transitions" array passes through RestTransitionSerializer.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(RestTask.class, new TaskSerializer())
            .registerTypeAdapter(IssueLinks.class, new IssueLinksGsonAdapter())
            .registerTypeAdapter(RestTransition.class, new RestTransitionSerializer())
            .create();

    /**
     * Prefix that marks a key as a custom field in both "fields" and "renderedFields".
     */
    private static final String CUSTOM_FIELD = "customfield_";

    @Override
    public RestIssue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject root = json.getAsJsonObject();

        JsonElement fields = root.get("fields");
        JsonObject fieldsJson;
        // With no usable "fields", an empty object is the base, so the id, key and other top-level
        // values below are still mapped.
        if (fields == null || fields instanceof JsonNull) {
            fieldsJson = new JsonObject();
        } else {
            fieldsJson = fields.getAsJsonObject();
            fieldsJson.add("epic", fields.getAsJsonObject().get("epic"));
        }

        // Top-level values are copied next to the field values so that one fromJson call fills the
        // whole bean. A missing key is stored as JsonNull, not skipped.
        fieldsJson.add("expand", root.get("expand"));
        fieldsJson.add("self", root.get("self"));
        fieldsJson.add("key", root.get("key"));
        fieldsJson.add("id", root.get("id"));
        fieldsJson.add("names", root.get("names"));

        JsonElement transitions = root.get("transitions");
        fieldsJson.add("transitions", transitions);


        JsonObject schema = root.getAsJsonObject("schema");
        String sprintKey = null;
        String epicKey = null;
        if (schema != null) {
            for (Map.Entry<String, JsonElement> e : schema.entrySet()) {
                // Every schema value must be an object, or getAsJsonObject throws. Entries without
                // a "custom" type are skipped.
                JsonPrimitive customType = e.getValue().getAsJsonObject().getAsJsonPrimitive("custom");
                if (customType != null) {
                    if ("com.pyxis.greenhopper.jira:gh-sprint".equals(customType.getAsString())) {
                        sprintKey = e.getKey();
                    } else if ("com.pyxis.greenhopper.jira:gh-epic-link".equals(customType.getAsString())) {
                        epicKey = e.getKey();
                    }
                }
            }

            // Add a flagged entry to the schema with type/system set to "flagged"
            JsonObject flagged = new JsonObject();
            flagged.addProperty("type", "flagged");
            flagged.addProperty("system", "flagged");
            schema.add("flagged", flagged);

            // The schema, with its added "flagged" entry, reaches RestIssue only when the root has
            // a schema.
            fieldsJson.add("schema", schema);
        }

        // Collect the non-null custom fields, taking sprint and epic link values from their own entries
        JsonObject customFieldsJson = new JsonObject();
        // This runs after the schema scan, so sprintKey and epicKey are set. For example, if the
        // schema marks "customfield_10020" as gh-sprint and that field is non-null,
        // customFields["customfield_10020"] receives fields["sprint"], or JsonNull when there is
        // no "sprint" key.
        for (Map.Entry<String, JsonElement> e : fieldsJson.entrySet()) {
            JsonElement value = e.getValue();
            String fieldName = e.getKey();
            // Null custom values are dropped, so a key appears in customFields only when it holds
            // a value.
            if (!value.isJsonNull() && fieldName.startsWith(CUSTOM_FIELD)) {
                if (fieldName.equals(sprintKey)) {
                    customFieldsJson.add(fieldName, fieldsJson.get("sprint"));
                } else if (fieldName.equals(epicKey)) {
                    customFieldsJson.add(fieldName, fieldsJson.get("epic"));
                } else {
                    customFieldsJson.add(fieldName, value);
                }
            }
        }
        fieldsJson.add("customFields", customFieldsJson);

        // Now add the rendered fields
        JsonObject rendered = root.getAsJsonObject("renderedFields");
        JsonObject renderedCustomFieldsJson = new JsonObject();
        if (rendered != null) {
            // The rendered description and environment move to flat keys and become JsonNull when
            // absent. Rendered custom fields follow the same non-null rule as the raw ones.
            fieldsJson.add("renderedDescription", rendered.get("description"));
            fieldsJson.add("renderedEnvironment", rendered.get("environment"));
            for (Map.Entry<String, JsonElement> e : rendered.entrySet()) {
                JsonElement value = e.getValue();
                if (!value.isJsonNull() && e.getKey().startsWith(CUSTOM_FIELD)) {
                    renderedCustomFieldsJson.add(e.getKey(), value);
                }
            }
        }
        fieldsJson.add("renderedCustomFields", renderedCustomFieldsJson);

        // Now add the other json objects.
        JsonObject comment = fieldsJson.getAsJsonObject("comment");
        if (comment != null) {
            // The comment wrapper is unwrapped to its inner "comments" array, so RestIssue sees a
            // list.
            fieldsJson.add("comments", comment.getAsJsonArray("comments"));
        }

        JsonObject worklog = fieldsJson.getAsJsonObject("worklog");
        if (worklog != null) {
            fieldsJson.add("worklog", worklog);
        }

        JsonObject changelog = root.getAsJsonObject("changelog");
        if (changelog != null) {
            // Only the "histories" array of the changelog is kept, stored under "changelog".
            fieldsJson.add("changelog", changelog.getAsJsonArray("histories"));
        }

        JsonObject editmeta = root.getAsJsonObject("editmeta");
        if (editmeta != null) {
            JsonObject editableFields = new JsonObject();
            // When "editmeta" is present, its "fields" object must exist too, or the loop fails on
            // null.
            for (Map.Entry<String, JsonElement> e : editmeta.getAsJsonObject("fields").entrySet()) {
                JsonObject fieldMeta = e.getValue().getAsJsonObject();
                // Each field's metadata gets its own key, so a single metadata object still names
                // the field it describes. The objects are changed inside the input tree.
                fieldMeta.addProperty("key", e.getKey());
                editableFields.add(e.getKey(), fieldMeta);
            }
            fieldsJson.add("editableFields", editableFields);
        }

        // Gson is run through the instrumentation wrapper on the flattened object. The result is
        // shaped by the key names set above.
        return GsonInstrumentation.fromJson(GSON, fieldsJson, RestIssue.class);
    }
}
