/*
 * Adds or removes one epic key in the selected filters, saves the result for the board and module,
 * and returns a reducer that sets it as the display board's selection.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

internal class UpdateEpicFilterForClassicProjectImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateEpicFilterForClassicProject {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        epic: BoardEpicIssue,
        isSelected: Boolean
    ): (State) -> State {
        val result =
            filters.copy(epics = if (isSelected) filters.epics + epic.key else filters.epics - epic.key)
        // The filters are saved at call time, whether or not the returned reducer is ever applied,
        // so the saved selection can run ahead of the state.
        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, result)
        return { state ->
            State.displayBoard.selectedFilters(state, Optional.of(result))
        }
    }
}
