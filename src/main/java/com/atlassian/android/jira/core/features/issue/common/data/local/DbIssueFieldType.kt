/*
 * Stored field type: an integer type id plus an optional original schema string.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbIssueFieldType(
    val typeId: Int,
    val originalSchema: String?
)
