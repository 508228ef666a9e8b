/*
 * Holds one flat record pairing a project's fields with a single issue type, so a project with
 * several issue types spans several records that repeat its project values.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

/**
 * Only the nullable fields, such as isRecent, isSimplified and issueTypeHierarchyLevel, may be
 * absent; projectReceivedDate stays an unparsed String.
 */
data class GetProjectWithIssueTypes(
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
