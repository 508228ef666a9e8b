/*
 * Holds the same fields in the same order as GetProjectWithIssueTypes, one project paired with one
 * issue type per record, so either can be mapped to the other field by field.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

/**
 * projectDescription and issueTypeIcon may be null, while issueTypeDescription and projectAvatar
 * must always be present.
 */
data class GetProjectsWithIssueTypes(
    val projectId: Long,
    val projectKey: String,
    val projectName: String,
    val projectDescription: String?,
    val projectAvatar: String,
    val projectTypeKey: String,
    val isRecent: Boolean?,
    val isSimplified: Boolean?,
    val projectReceivedDate: String,
    val issueTypeId: Long,
    val issueTypeName: String,
    val issueTypeIsSubtask: Boolean?,
    val issueTypeDescription: String,
    val issueTypeIcon: String?,
    val issueTypeHierarchyLevel: Long?
)
