/*
 * Holds a board issue's parent as id, key, summary and color string.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardIssueParent(
    val id: Long,
    val key: String,
    val summary: String,
    val color: String
)
