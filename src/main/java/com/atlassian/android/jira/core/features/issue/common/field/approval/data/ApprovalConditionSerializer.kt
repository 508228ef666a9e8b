/*
 * Converts ApprovalCondition values to and from Gson JSON trees. Each object is tagged with a
 * "type" string so that the concrete subclass can be rebuilt. Deserializing reads the tag first,
 * and a missing or unknown tag is logged and gives null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.NumberCondition
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.NumberPerPrincipalCondition
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.PercentCondition
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Gsonizes and degsonize the approval condition
 */
object ApprovalConditionSerializer : JsonSerializer<ApprovalCondition>, JsonDeserializer<ApprovalCondition> {

    /**
     * This is a plain Gson with no adapters registered, so it maps each subclass by its own fields
     * alone.
     */
    private val GSON: Gson = GsonBuilder().create()

    override fun serialize(src: ApprovalCondition?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (src == null) {
            return null
        }
        // The value round-trips through a string to get a JsonObject that the tag can be added to.
        // For example, NumberCondition(2) becomes {"minNumberOfUserToPassApproval":2} and then
        // gains "type":"number".
        val json = GSON.toJson(src)
        val gsonObject = JsonParser().parse(json).asJsonObject
        // The when is exhaustive over the sealed class, so a new subclass will not compile here
        // until it gets a tag, which deserialize must then also accept.
        val conditionTypeJsonElement = JsonPrimitive(
            when (src) {
                is PercentCondition -> "percent"
                is NumberCondition -> "number"
                is NumberPerPrincipalCondition -> "numberPerPrincipal"
            }
        )
        gsonObject.add("type", conditionTypeJsonElement)
        return gsonObject
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ApprovalCondition? {
        val jsonObject = json?.asJsonObject
        val typeElement = jsonObject?.get("type")
        // A null input, or an object with no "type" member, falls through to the else branch
        // below.
        val type = if (jsonObject == null || typeElement == null) {
            null
        } else {
            typeElement.asString
        }
        return when (type) {
            "numberPerPrincipal" -> GSON.fromJson(jsonObject, NumberPerPrincipalCondition::class.java)
            "percent" -> GSON.fromJson(jsonObject, PercentCondition::class.java)
            "number" -> GSON.fromJson(jsonObject, NumberCondition::class.java)
            else -> {
                ErrorEventLogger.logError("Unrecognizable approval condition $type")
                null
            }
        }
    }

}
