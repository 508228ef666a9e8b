/*
 * One named transition for an issue type, reaching a target status from an optional origin status.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardColumnTransition(
    val id: Long,
    val name: String,
    val global: Boolean?,
    val initial: Boolean?,
    val issueType: BoardIssueType,
    val originStatus: BoardStatus?,
    val targetStatus: BoardStatus
)
