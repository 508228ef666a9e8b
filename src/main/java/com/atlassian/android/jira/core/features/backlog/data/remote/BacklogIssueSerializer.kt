/*
 * Turns a backlog issue JSON object into a RestBacklogIssue by flattening it. The entries under
 * "fields" become the top level, the issue's self, key and id are copied beside them, and every
 * non-null customfield_ entry is also gathered into a nested customFields object. When the schema
 * marks a custom field as the epic link, that field's entry in customFields holds the issue's epic
 * object. A separate static Gson with its own adapters reads the flattened tree.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.RestTransitionSerializer
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.TaskSerializer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksGsonAdapter
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import org.joda.time.DateTime
import java.lang.reflect.Type

@Instrumented
internal class BacklogIssueSerializer : JsonDeserializer<RestBacklogIssue> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RestBacklogIssue {
        // Throws IllegalStateException if the element is not a JSON object.
        val jsonAsJsonObject = json.asJsonObject
        val fieldsAsJsonObject: JsonObject
        val fields = jsonAsJsonObject.get("fields")
        if (fields != null && fields !is JsonNull) {
            fieldsAsJsonObject = fields.asJsonObject
            // Re-adding the entry to the same object keeps its value when present and otherwise
            // stores JsonNull, so an "epic" key always exists afterwards.
            fieldsAsJsonObject.add("epic", fields.asJsonObject.get("epic"))
        } else {
            fieldsAsJsonObject = JsonObject()
        }
        // Missing top-level values are stored as JsonNull rather than skipped.
        fieldsAsJsonObject.add("self", jsonAsJsonObject.get("self"))
        fieldsAsJsonObject.add("key", jsonAsJsonObject.get("key"))
        fieldsAsJsonObject.add("id", jsonAsJsonObject.get("id"))
        val schema = jsonAsJsonObject.getAsJsonObject("schema")
        // Gives the key of the first schema entry whose custom type is the epic-link type, or null
        // when there is no schema or no match; every schema value must be a JSON object.
        val epicLinkKey = schema?.entrySet()?.find { (_, value) ->
            value.asJsonObject.getAsJsonPrimitive("custom")?.asString == "com.pyxis.greenhopper.jira:gh-epic-link"
        }?.key

        // create new json object with "customFields" attribute
        val customFields = JsonObject()
        // Matches go into a separate object, and customFields is added only after the loop, so the
        // map being iterated is never changed mid-iteration.
        fieldsAsJsonObject.entrySet().forEach { entry ->
            val key = entry.key
            val value = entry.value
            if (!value.isJsonNull && key.startsWith(CUSTOM_FIELD)) {
                // For example, if the schema names customfield_1 as the epic link, a non-null
                // customfield_1 is stored as the epic object; a null one is skipped even when epic
                // is set.
                if (key == epicLinkKey) {
                    customFields.add(key, fieldsAsJsonObject.get("epic"))
                } else {
                    customFields.add(key, value)
                }
            }
        }
        fieldsAsJsonObject.add("customFields", customFields)
        return GSON.fromJson(fieldsAsJsonObject, RestBacklogIssue::class.java)
    }

    companion object {
        private const val CUSTOM_FIELD = "customfield_"
        private val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .registerTypeAdapter(RestTask::class.java, TaskSerializer())
            .registerTypeAdapter(IssueLinks::class.java, IssueLinksGsonAdapter())
            .registerTypeAdapter(RestTransition::class.java, RestTransitionSerializer())
            .create()
    }
}
