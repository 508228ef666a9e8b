/*
 * Holds a board issue type: id, icon URL, name and subtask flag.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardIssueType(
    val id: Long,
    val iconUrl: String,
    val name: String,
    val isSubtask: Boolean
)
