/*
 * Epic details embedded in backlog issue rows as epic_-prefixed columns.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssueEpic(
    val id: String,
    val key: String,
    val name: String,
    val color: String
)
