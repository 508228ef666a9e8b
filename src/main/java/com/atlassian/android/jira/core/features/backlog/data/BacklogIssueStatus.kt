/*
 * Holds an issue's status id, display name and category key.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogIssueStatus(
    val id: String,
    val name: String,
    val category: String
)
