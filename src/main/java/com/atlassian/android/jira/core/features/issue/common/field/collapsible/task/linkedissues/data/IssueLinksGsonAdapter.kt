/*
 * Gson adapter that maps the IssueLinks wrapper to and from a JSON array, handing the per-element
 * work to Gson's context under a List<IssueLink> type token.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class IssueLinksGsonAdapter : JsonDeserializer<IssueLinks>, JsonSerializer<IssueLinks> {
    companion object {
        /**
         * Type token needed because generic erasure would otherwise hide the IssueLink element
         * type from Gson.
         */
        val type: Type = object : TypeToken<List<IssueLink>>() {}.type
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IssueLinks? {
        // A JSON null gives null; a list that deserializes to null becomes empty, so a built
        // wrapper always holds a list.
        return if (json.isJsonNull) null else IssueLinks(context.deserialize<List<IssueLink>>(json, type) ?: emptyList())
    }

    override fun serialize(
        src: IssueLinks?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(src, type)
}
