/*
 * Describes a transition for one issue type into a required target status; origin, global and
 * initial may be null.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardColumnTransition(
    val id: Long,
    val name: String,
    val global: Boolean?,
    val initial: Boolean?,
    val issueType: DbBoardIssueType,
    val originStatus: DbBoardStatus?,
    val targetStatus: DbBoardStatus
)
