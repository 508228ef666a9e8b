/*
 * Converts create-issue metadata from the REST layer into a CreateMeta that holds a map from field
 * id to IssueField, stamped with the current time. One entry point reads the fields of the first
 * issue type of the first project. The other keeps only the fields of a flat field list whose ids
 * appear in fieldsOrder. Both paths go through restToIssueFields, which parses each field's schema
 * into a type and has RestIssueTransformer build the field. It passes each field's position in
 * fieldsOrder as its index. Afterwards, fields with no content get their edit-meta default value.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMeta
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMetaFields
import com.atlassian.android.jira.core.features.issue.common.field.common.IssueFieldTypeParser
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import javax.inject.Inject
import org.joda.time.DateTime

class RestCreateMetaFieldsTransformer @Inject constructor(
    private val restIssueTransformer: RestIssueTransformer
) {

    fun toAppModel(
        restIssueCreateMeta: RestIssueCreateMeta,
        fieldsOrder: List<String>
    ): CreateMeta {
        // Only the first project and its first issue type are read; if either list is empty, the
        // result is an empty map rather than an error.
        val field = restIssueCreateMeta.projects.firstOrNull()
            ?.issueTypes.orEmpty()
            .firstOrNull()?.let {
                restToIssueFields(it.issueFields, fieldsOrder)
            }
            .orEmpty()
            .mapValues { (_, value) -> value.setContentWithDefaultValue() }

        return CreateMeta(field, DateTime.now())
    }
    /**
     * A default is copied in only when edit meta reports one, the type is neither Description nor
     * Environment, and content is still null; in every other case the same instance is returned.
     */
    private fun IssueField.setContentWithDefaultValue(): IssueField = if (
        editMeta?.hasDefaultOrDisplayableDefaultValue == true &&
        fieldType != KnownType.Description &&
        fieldType != KnownType.Environment &&
        content == null
    ) {
        this.newBuilder()
            .setContent(editMeta?.defaultValue)
            .build()
    } else this

    fun toAppModel(
        restIssueCreateMeta: RestIssueCreateMetaFields,
        fieldsOrder: List<String>
    ): CreateMeta {
        // Ids missing from fieldsOrder are dropped here; if two fields share a key, associateBy
        // keeps the last one.
        val fieldSet = fieldsOrder.toSet()

        val result = restIssueCreateMeta.fields
            .filter { fieldSet.contains(it.key) }
            .associateBy { it.key }
            .let {
                restToIssueFields(
                    restIssueFields = it,
                    fieldsOrder = fieldsOrder
                )
            }
            .mapValues { (_, value) -> value.setContentWithDefaultValue() }

        return CreateMeta(result, DateTime.now())
    }

    /**
     * indexOf yields -1 for an id absent from fieldsOrder, which the first toAppModel can pass
     * since it does not filter. Fields the transformer returns null for are dropped. The
     * LinkedHashMap keeps the source map's order, not fieldsOrder.
     */
    private fun restToIssueFields(
        restIssueFields: Map<String, RestIssueField>,
        fieldsOrder: List<String>
    ): Map<String, IssueField> = restIssueFields
        .mapNotNull { (id, restField) ->
            restToMetaIssueField(
                restIssueField = restField,
                index = fieldsOrder.indexOf(id)
            )?.let { id to it }
        }
        .toMap(LinkedHashMap(restIssueFields.size))

    private fun restToMetaIssueField(
        restIssueField: RestIssueField,
        index: Int
    ): IssueField? = IssueFieldTypeParser.parseSchemaToType(restIssueField.schema).let {
        // The cast is unchecked, so the parsed type is passed on without a runtime check of its
        // type argument.
        restIssueTransformer.restToIssueField(
            restIssueField.key,
            null,
            it as IssueFieldType<Any?>,
            restIssueField.name,
            null,
            null,
            restIssueField,
            index
        )
    }
}
