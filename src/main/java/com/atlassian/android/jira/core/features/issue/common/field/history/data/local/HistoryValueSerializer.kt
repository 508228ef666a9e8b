/*
 * Converts each HistoryValue subtype to a flat JSON object carrying a type tag, and back, so one
 * text column can hold any variant. serialize writes the tag plus only the fields that subtype
 * has; deserialize reads the tag and rebuilds the matching subtype, treating missing fields as
 * null. Responders are nested as text under the formattedValue key rather than as a JSON array, so
 * both methods must keep using that key. Unknown tags fall back to a generic value instead of
 * failing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object HistoryValueSerializer :
    JsonDeserializer<HistoryValue>,
    JsonSerializer<HistoryValue> {
    /**
     * Key names are shared by serialize and deserialize; renaming one changes the stored format,
     * and rows already written would then read that field as null.
     */
    const val VALUE = "value"
    const val FORMATTED_VALUE = "formattedValue"
    const val AVATAR_URL = "avatarUrl"
    const val ABSOLUTE_ICON_URL = "absoluteIconUrl"
    const val CATEGORY_ID = "categoryId"
    const val TYPE = "type"
    /**
     * Full generic type of the responder list, so the element type survives when the nested list
     * is parsed.
     */
    val LIST_OF_RESPONDERS = object : TypeToken<List<Responder>>() { }.type
    /**
     * Tag values written under TYPE; each must stay distinct, since deserialize picks the subtype
     * by comparing this text.
     */
    const val RESPONDER_TYPE = "responder"
    const val WORKLOG_TYPE = "worklog"
    const val PRIORITY_TYPE = "priority"
    const val ASSIGNEE_TYPE = "assignee"
    const val STATUS_TYPE = "status"
    const val GENERIC_TYPE = "generic"

    override fun serialize(
        historyValue: HistoryValue,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        when (historyValue) {
            is HistoryValue.GenericValue -> {
                // Generic, assignee, priority and status values all store formattedValue and
                // value; each adds at most one extra field of its own.
                jsonObject.addProperty(TYPE, GENERIC_TYPE)
                jsonObject.addProperty(FORMATTED_VALUE, historyValue.formattedValue)
                jsonObject.addProperty(VALUE, historyValue.value)
            }
            is HistoryValue.AssigneeValue -> {
                jsonObject.addProperty(TYPE, ASSIGNEE_TYPE)
                jsonObject.addProperty(FORMATTED_VALUE, historyValue.formattedValue)
                jsonObject.addProperty(VALUE, historyValue.value)
                jsonObject.addProperty(AVATAR_URL, historyValue.avatarUrl)
            }
            is HistoryValue.PriorityValue -> {
                jsonObject.addProperty(TYPE, PRIORITY_TYPE)
                jsonObject.addProperty(FORMATTED_VALUE, historyValue.formattedValue)
                jsonObject.addProperty(VALUE, historyValue.value)
                jsonObject.addProperty(ABSOLUTE_ICON_URL, historyValue.absoluteIconUrl)
            }
            is HistoryValue.StatusValue -> {
                jsonObject.addProperty(TYPE, STATUS_TYPE)
                jsonObject.addProperty(FORMATTED_VALUE, historyValue.formattedValue)
                jsonObject.addProperty(VALUE, historyValue.value)
                // Written as a number and read back with asInt.
                jsonObject.addProperty(CATEGORY_ID, historyValue.categoryId)
            }
            is HistoryValue.ResponderValue -> {
                jsonObject.addProperty(TYPE, RESPONDER_TYPE)
                // The list goes through the imported toJson helper and is stored under
                // FORMATTED_VALUE, where deserialize reads it back as a string.
                jsonObject.addProperty(FORMATTED_VALUE, historyValue.responders.toJson())
            }
            // WorklogValue carries no fields, so only the tag is written, and deserialize returns
            // the same object.
            HistoryValue.WorklogValue -> jsonObject.addProperty(TYPE, WORKLOG_TYPE)
        }

        return jsonObject
    }

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HistoryValue {
        // asJsonObject throws if the stored element is not a JSON object.
        val jsonObject = jsonElement.asJsonObject
        // A missing type key makes the lookup null and asString then throws; a present but unknown
        // tag goes to the else branch.
        when (jsonObject[TYPE].asString) {
            GENERIC_TYPE -> {
                return HistoryValue.GenericValue(
                    formattedValue = jsonObject[FORMATTED_VALUE]?.asString,
                    value = jsonObject[VALUE]?.asString
                )
            }
            STATUS_TYPE -> {
                return HistoryValue.StatusValue(
                    formattedValue = jsonObject[FORMATTED_VALUE]?.asString,
                    value = jsonObject[VALUE]?.asString,
                    categoryId = jsonObject[CATEGORY_ID]?.asInt ?: 0
                )
            }
            ASSIGNEE_TYPE -> {
                return HistoryValue.AssigneeValue(
                    formattedValue = jsonObject[FORMATTED_VALUE]?.asString,
                    value = jsonObject[VALUE]?.asString,
                    avatarUrl = jsonObject[AVATAR_URL]?.asString
                )
            }
            PRIORITY_TYPE -> {
                return HistoryValue.PriorityValue(
                    formattedValue = jsonObject[FORMATTED_VALUE]?.asString,
                    value = jsonObject[VALUE]?.asString,
                    absoluteIconUrl = jsonObject[ABSOLUTE_ICON_URL]?.asString
                )
            }
            WORKLOG_TYPE -> {
                return HistoryValue.WorklogValue
            }
            RESPONDER_TYPE -> {
                return HistoryValue.ResponderValue(
                    responders = jsonObject[FORMATTED_VALUE]?.asString.fromJson(LIST_OF_RESPONDERS)
                )
            }
            else -> {
                // Same shape as the generic case, so a tag written by a newer format still loads
                // its text fields rather than throwing.
                return HistoryValue.GenericValue(
                    formattedValue = jsonObject[FORMATTED_VALUE]?.asString,
                    value = jsonObject[VALUE]?.asString
                )
            }
        }
    }
}
