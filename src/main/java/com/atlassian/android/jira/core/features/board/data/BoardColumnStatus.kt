/*
 * Links one board status to a column id and its transitions.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardColumnStatus(
    val columnId: Long,
    val status: BoardStatus,
    val transitions: List<BoardColumnTransition>
)
