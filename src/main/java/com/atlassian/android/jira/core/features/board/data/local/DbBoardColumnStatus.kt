/*
 * Groups a status with its column id and listed transitions.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardColumnStatus(
    val columnId: Long,
    val status: DbBoardStatus,
    val transitions: List<DbBoardColumnTransition>
)
