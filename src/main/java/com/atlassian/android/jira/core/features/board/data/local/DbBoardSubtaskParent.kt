/*
 * Describes a subtask's parent issue by id, key, summary and done flag.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardSubtaskParent(
    val id: Long,
    val key: String,
    val summary: String,
    val mayBeDone: Boolean
)
