package com.atlassian.android.jira.core.features.board.appbar.presentation

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.media.CoverImageAppBarState
import com.atlassian.android.jira.core.features.project.data.BoardInfo

/**
 * View State for @AppBarViewModel.
 */
data class AppBarState(
    val board: Board?,
    val boardInfo: BoardInfo?,
    val projectSettings: ProjectSettingsAppBarState,
    val addColumn: AddColumnAppBarState,
    val title: String?,
    val status: StatusState,
    val searchTextQuery: String,
    val completesprint: CompleteSprintAppBarState,
    val coverImageState: CoverImageAppBarState?
)
