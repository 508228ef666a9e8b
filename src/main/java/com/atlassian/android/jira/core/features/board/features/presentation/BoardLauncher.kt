/*
 * Declares a single callback that shows a board, given its description.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import com.atlassian.android.jira.core.features.board.data.BoardDescription

interface BoardLauncher {
    fun showBoard(description: BoardDescription)
}
