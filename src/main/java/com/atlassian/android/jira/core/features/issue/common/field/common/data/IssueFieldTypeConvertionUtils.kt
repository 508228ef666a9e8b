/*
 * Converts issue field types to and from their database row form. Known types are stored by type
 * id alone and restored by looking that id up in KnownType.values. Unknown types also carry their
 * schema, written as a JSON object string under the keys below and parsed back with the same keys.
 * On reading, a row whose id matches a known type becomes that type, and any stored schema is
 * ignored.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldSchema
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.UnknownFieldType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The writer and reader of the schema JSON share these keys, so renaming one stops rows already
 * stored from reading back.
 */
private const val SCHEMA_TYPE = "type"
private const val SCHEMA_CUSTOM = "custom"
private const val SCHEMA_CUSTOM_ID = "custom_id"
private const val SCHEMA_SYSTEM = "system"
private const val SCHEMA_ITEMS = "items"

/**
 * Hands off to the private overload for the concrete subtype; any other subtype throws
 * IllegalStateException.
 */
fun IssueFieldType<*>.toDb(): DbIssueFieldType =
    when (this) {
        is UnknownFieldType -> toDb()
        is KnownType<*> -> toDb()
        else -> {
            error("IssueFieldType expected to be either UnknownFieldType or KnownType, instead was $this")
        }
    }

private fun UnknownFieldType.toDb(): DbIssueFieldType {
    val dbTypeId = typeId
    // A null schema stays null in the row. A null schema part becomes JSON null and reads back as
    // null through contentOrNull.
    val dbSchema = schema?.let {
        buildJsonObject {
            put(SCHEMA_TYPE, JsonPrimitive(it.type))
            put(SCHEMA_CUSTOM, JsonPrimitive(it.custom))
            put(SCHEMA_CUSTOM_ID, JsonPrimitive(it.customId))
            put(SCHEMA_SYSTEM, JsonPrimitive(it.system))
            put(SCHEMA_ITEMS, JsonPrimitive(it.items))
        }.toString()
    }
    return DbIssueFieldType(dbTypeId, dbSchema)
}

private fun KnownType<*>.toDb(): DbIssueFieldType =
    DbIssueFieldType(typeId, null)

fun DbIssueFieldType.toModel(): IssueFieldType<*> {
    val knownType = KnownType.values.filter { it.typeId == typeId }

    // Two known types sharing a type id fail with IllegalStateException rather than picking one.
    check(knownType.size <= 1) { "two known types with typeId = $typeId" }

    return knownType.firstOrNull()
        ?: UnknownFieldType(
            originalSchema?.let {
                Json.parseToJsonElement(it).jsonObject?.let {
                    // type must be present in the JSON or requireNotNull throws; the other parts
                    // may be missing.
                    IssueFieldSchema(
                        type = requireNotNull(it[SCHEMA_TYPE]).jsonPrimitive.content,
                        custom = it[SCHEMA_CUSTOM]?.jsonPrimitive?.contentOrNull,
                        customId = it[SCHEMA_CUSTOM_ID]?.jsonPrimitive?.contentOrNull,
                        system = it[SCHEMA_SYSTEM]?.jsonPrimitive?.contentOrNull,
                        items = it[SCHEMA_ITEMS]?.jsonPrimitive?.contentOrNull
                    )
                }
            }
        )
}
