/*
 * Converts issue fields between the stored DbIssueField rows and the IssueField app model, and
 * builds CreateMeta from a list of stored rows. Reading a row turns its numeric type and schema
 * into a field type, then lets IssueFieldTypeTransformer parse the raw JSON content, rendered
 * content and default value into typed values. Edit metadata (flags, allowed values, autocomplete
 * URL, configuration) is copied only when the row says it was received. Writing goes the other
 * way: values are serialized to JSON strings and the row is built through DbIssueFieldUtils, which
 * derives its id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.convertFromRest
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toDb
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toModel
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.jira.feature.issue.remotedatasource.field.IssueFieldTypeTransformer
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldValue
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import org.joda.time.DateTime

class DbIssueFieldTransformer @Inject constructor(private val issueFieldTypeTransformer: IssueFieldTypeTransformer) {
    companion object {
        /**
         * Gson needs this TypeToken to keep the generic element type when parsing the stored
         * allowed-values JSON into a list of RestIssueFieldValue.
         */
        private val ALLOWED_VALUES_TYPE =
            object : TypeToken<ArrayList<RestIssueFieldValue>>() {}.type
    }

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("dbIssueFieldToAppModel")
    fun toAppModel(dbIssueField: DbIssueField, issueKey: String? = null): IssueField = dbIssueField.toAppModel(issueKey)

    /**
     * The extension toCreateMeta below compiles to the same JVM signature as this wrapper, with
     * its receiver as the first parameter, so the wrapper needs its own JvmName (as toAppModel
     * above does).
     */
    @JvmName("dbIssueFieldsToCreateMeta")
    fun toCreateMeta(dbIssueFields: List<DbIssueField>): CreateMeta = dbIssueFields.toCreateMeta()

    /**
     * Extension members like this can only be called inside this class's scope; code elsewhere
     * uses the named wrappers above.
     */
    fun DbIssueField.toAppModel(issueKey: String? = null): IssueField {
        val fieldKey = key
        val fieldType =
            DbIssueFieldType(this.fieldType.toInt(), originalSchema).toModel()
        // The stored content, rendered content and default value are raw JSON strings, and their
        // real types depend on the field type, so parsing is left to the type transformer.
        val typedContent = issueFieldTypeTransformer.getTypedContent(
            fieldType = fieldType,
            content = rawContent,
            renderedContent = rawRenderedContent,
            defaultValue = rawDefaultValue
        )

        return IssueField.Builder(fieldKey, fieldType)
            .setIssueKey(issueKey)
            .setTitle(title)
            .setContent(typedContent.content)
            .setRenderedContent(typedContent.renderedContent)
            .setOrder(fieldOrder.toInt())
            // Edit metadata is only applied when it was received for this field
            .applyIf(metaDataReceived) {
                // Inside applyIf the receiver is the builder, so the row's own properties must be
                // reached through this@toAppModel.
                setEditable(this@toAppModel.isEditable)
                setRequired(this@toAppModel.isRequired)
                setHasDefaultValue(this@toAppModel.hasDefault)
                setDefaultValue(typedContent.defaultValue)
                setAllowedValues(this@toAppModel.allowedValues.valuesStringToIssueFieldValues())
                setAutoCompleteUrl(this@toAppModel.autocompleteUrl)
                setConfigurationMap(dbToConfigurationMap(this@toAppModel.configuration))
            }
            .build()
    }

    /**
     * A null or blank string gives an empty list without calling Gson; otherwise each parsed
     * value, with its children, becomes an IssueFieldValue.
     */
    private fun String?.valuesStringToIssueFieldValues(): List<IssueFieldValue> {
        if (isNullOrBlank()) return emptyList()

        return fromJson<ArrayList<RestIssueFieldValue>>(ALLOWED_VALUES_TYPE)
            .map {
                IssueFieldValue(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    iconUrl = it.iconUrl,
                    value = it.value,
                    issueFieldChildren = it.children.convertFromRest(),
                    subtask = it.isSubtask
                )
            }
    }

    fun List<DbIssueField>.toCreateMeta(): CreateMeta {
        // The received date of the first row, whatever its action type, dates the whole
        // CreateMeta, while only CREATE_FIELD rows become fields; DateTime.parse throws if that
        // string is not a valid date.
        if (isNotEmpty()) {
            val firstField = this[0]
            return CreateMeta(
                dbToMetaFields(),
                DateTime.parse(firstField.receivedDate)
            )
        } else {
            // With no rows there is nothing to date, so the current time is used with an empty
            // field map.
            return CreateMeta(emptyMap(), DateTime.now())
        }
    }

    /**
     * The row is always stored as a DISPLAY_FIELD with null project and issue type ids, and order
     * is not passed, so fieldOrder is stored as -1. Missing editMeta leaves every flag false and
     * the nullable values null.
     */
    fun IssueField.toDbModel(issueId: Long?): DbIssueField =
        DbIssueFieldUtils.DbIssueField(
            key = key,
            issueId = issueId,
            actionType = DbIssueFieldActionType.DISPLAY_FIELD,
            isRequired = editMeta?.isRequired ?: false,
            hasDefault = editMeta?.hasDefaultValue ?: false,
            isEditable = editMeta?.isEditable ?: false,
            title = title,
            issueFieldType = fieldType.toDb(),
            autocompleteUrl = editMeta?.autoCompleteUrl,
            rawContent = content?.toJson(),
            allowedValues = editMeta?.allowedValues.toJson(),
            rawRenderedContent = renderedContent?.toJson(),
            rawDefaultValue = editMeta?.defaultValue?.toJson(),
            projectId = null,
            issueTypeId = null,
            receivedDate = DateTime.now().toString(),
            metaDataReceived = hasEditMeta,
            configuration = editMeta?.configuration?.toJson()
        )

    /**
     * Fields are keyed by their key with no issue key set; if two rows share a key, toMap keeps
     * the later one.
     */
    private fun List<DbIssueField>.dbToMetaFields(): Map<String, IssueField> {
        return filter { DbIssueFieldActionType.CREATE_FIELD == it.actionType }
            .map { dbField ->
                dbField.key to dbField.toAppModel()
            }.toMap()
    }

    /**
     * Null or blank configuration gives a null map rather than an empty one.
     */
    private fun dbToConfigurationMap(valuesAsString: String?): Map<String, Any>? {
        if (valuesAsString.isNullOrBlank()) return null
        return valuesAsString.fromJson(DbIssueTransformer.CONFIGURATION_MAP_TYPE)
    }
}
