/*
 * Sets the flagged flag on the selected filters, saves them for the board and module, and returns
 * a reducer that places them on the display board.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

internal class UpdateFlaggedFilterImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateFlaggedFilter {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        active: Boolean
    ): (State) -> State {
        val result = filters.copy(flagged = active)
        // The filters are saved at once, even when flagged already equals active, and before the
        // reducer runs.
        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, result)
        return { state ->
            State.displayBoard.selectedFilters(state, Optional.of(result))
        }
    }
}
