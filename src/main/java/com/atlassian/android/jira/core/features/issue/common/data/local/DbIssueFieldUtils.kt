/*
 * Builds DbIssueField rows through a factory function named like the class, so callers write
 * DbIssueFieldUtils.DbIssueField(...) as if calling a constructor. It fills in the row id from the
 * key, action type and ids, and converts the field type id and order to the Long columns the row
 * stores.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import org.joda.time.DateTime

internal object DbIssueFieldUtils {
    /**
     * Defaults are read at each call, so an omitted receivedDate is the time of that call. The
     * emptyList passed after title goes to that constructor parameter by position.
     */
    fun DbIssueField(
        key: String,
        issueId: Long? = null,
        actionType: DbIssueFieldActionType,
        isRequired: Boolean = false,
        hasDefault: Boolean = false,
        isEditable: Boolean = false,
        title: String?,
        issueFieldType: DbIssueFieldType,
        autocompleteUrl: String? = null,
        allowedValues: String? = null,
        rawContent: String? = null,
        rawRenderedContent: String? = null,
        rawDefaultValue: String? = null,
        projectId: Long? = null,
        issueTypeId: Long? = null,
        receivedDate: String = DateTime.now().toString(),
        metaDataReceived: Boolean = false,
        configuration: String? = null,
        order: Int = -1
    ): DbIssueField =
        DbIssueField(
            id = createId(key, issueId, issueTypeId, actionType, projectId),
            issueId = issueId,
            key = key,
            actionType = actionType,
            isRequired = isRequired,
            hasDefault = hasDefault,
            isEditable = isEditable,
            title = title,
            emptyList(),
            fieldType = issueFieldType.typeId.toLong(),
            originalSchema = issueFieldType.originalSchema,
            autocompleteUrl = autocompleteUrl,
            allowedValues = allowedValues,
            rawContent = rawContent,
            rawRenderedContent = rawRenderedContent,
            rawDefaultValue = rawDefaultValue,
            projectId = projectId,
            issueTypeId = issueTypeId,
            receivedDate = receivedDate,
            metaDataReceived = metaDataReceived,
            configuration = configuration,
            fieldOrder = order.toLong()
        )

    /**
     * The ids are joined with "_" between them, and a null becomes "null". For example, key
     * "summary", actionType string "DISPLAY_FIELD", issueTypeId null, issueId 10 and projectId
     * null give "summaryDISPLAY_FIELDnull_10_null".
     */
    private fun createId(
        key: String,
        issueId: Long?,
        issueTypeId: Long?,
        actionType: DbIssueFieldActionType,
        projectId: Long?
    ): String = key + actionType + issueTypeId + "_" + issueId + "_" + projectId
}
