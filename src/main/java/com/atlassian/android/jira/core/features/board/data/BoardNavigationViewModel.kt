/*
 * One-method contract to navigate to a board, flagging user-initiated navigation.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.project.data.BoardInfo

interface BoardNavigationViewModel {
    fun navigate(boardDescription: BoardInfo, userInteraction: Boolean)
}
