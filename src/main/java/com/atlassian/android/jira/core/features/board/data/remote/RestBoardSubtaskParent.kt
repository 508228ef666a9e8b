/*
 * Immutable reference to a subtask's parent: numeric id, key and summary.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardSubtaskParent(
    val id: Long,
    val key: String,
    val summary: String
)
