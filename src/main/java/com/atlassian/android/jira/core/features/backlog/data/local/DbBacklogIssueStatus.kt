/*
 * Status fields embedded in each backlog issue row as status_-prefixed columns.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssueStatus(
    val id: String,
    val name: String,
    val category: String
)
