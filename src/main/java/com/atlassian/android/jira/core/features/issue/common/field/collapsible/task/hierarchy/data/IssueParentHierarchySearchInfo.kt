package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

/**
 * Info class for the IssueParentHierarchySearchModel.
 */
data class IssueParentHierarchySearchInfo(
    val id: Long?,
    val summary: String,
    val issueTypeId: Long? = null
)
