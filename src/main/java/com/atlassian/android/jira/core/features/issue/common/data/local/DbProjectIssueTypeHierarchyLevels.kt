/*
 * Groups issue type hierarchy level records under one project id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbProjectIssueTypeHierarchyLevels(
    val projectId: Long,
    val issueTypes: List<DbProjectIssueTypeHierarchyLevel>
)
