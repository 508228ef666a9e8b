/*
 * Holds one stored issue field row: its flags, text columns that may be null, nullable issue,
 * project and issue type ids, and a fieldOrder number, with column converters for the two non-text
 * types.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import app.cash.sqldelight.ColumnAdapter

data class DbIssueField(
    val id: String,
    val issueId: Long?,
    val key: String,
    val actionType: DbIssueFieldActionType,
    val isRequired: Boolean,
    val hasDefault: Boolean,
    val isEditable: Boolean,
    val title: String?,
    val operations: List<String>,
    val fieldType: Long,
    val originalSchema: String?,
    val autocompleteUrl: String?,
    val allowedValues: String?,
    val rawContent: String?,
    val rawRenderedContent: String?,
    val rawDefaultValue: String?,
    val projectId: Long?,
    val issueTypeId: Long?,
    val receivedDate: String,
    val metaDataReceived: Boolean,
    val configuration: String?,
    val fieldOrder: Long
) {
    /**
     * Bundles the SQLDelight ColumnAdapters that encode actionType and the operations list to
     * String columns and decode them back when rows are read.
     */
    class Adapter(
        val actionTypeAdapter: ColumnAdapter<DbIssueFieldActionType, String>,
        val operationsAdapter: ColumnAdapter<List<String>, String>
    )
}
