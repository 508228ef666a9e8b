/*
 * Project details stored in each backlog issue row as issue_project_-prefixed columns.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssueProject(
    val id: Long,
    val name: String,
    val key: String,
    val avatar: String?,
    val projectType: String
)
