/*
 * Groups a project's issue types, with the project ID defaulting to null and the list to empty.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

data class ProjectIssueTypeHierarchyLevels(
    val projectId: Long? = null,
    val issueTypes: List<ProjectIssueTypeHierarchyLevel> = emptyList()
)
