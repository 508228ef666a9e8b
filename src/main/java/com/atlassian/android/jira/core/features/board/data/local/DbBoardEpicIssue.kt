/*
 * Plain value for an epic issue: numeric id, key, summary, color and optional name.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardEpicIssue(
    val id: Long,
    val key: String,
    val summary: String,
    val color: String,
    val name: String?
)
