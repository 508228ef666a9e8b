/*
 * Holds a board's transition data as a list of column statuses.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardTransitions(
    val columnStatuses: List<BoardColumnStatus>
)
