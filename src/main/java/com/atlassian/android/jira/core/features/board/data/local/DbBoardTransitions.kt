/*
 * Wraps the column statuses that make up a board's transitions.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardTransitions(
    val columnStatuses: List<DbBoardColumnStatus>
)
