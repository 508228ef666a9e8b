/*
 * Holds a board's descriptive info together with its unfiltered board data as one value.
 */
package com.atlassian.android.jira.core.features.onboarding

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.project.data.BoardInfo

data class BoardMeta(
    val description: BoardInfo,
    val unfilteredBoard: Board
)
