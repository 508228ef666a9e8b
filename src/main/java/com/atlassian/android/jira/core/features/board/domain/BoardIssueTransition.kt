/*
 * Immutable value describing one issue moving on a board from a source column to a target column.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.project.data.BoardInfo

/**
 * Equality covers all six fields; transition and rank are nullable, so a move may carry neither.
 */
data class BoardIssueTransition(
    val boardInfo: BoardInfo,
    val issueId: Long,
    val fromColumn: ColumnLocation,
    val toColumn: ColumnLocation,
    val transition: Transition?,
    val rank: Rank?
)
