/*
 * Identifies a subtask's parent issue by id, key and summary, plus a mayBeDone flag.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardSubtaskParent(
    val id: Long,
    val key: String,
    val summary: String,
    val mayBeDone: Boolean
)
