/*
 * Adds or removes one team member's account ID in the selected quick filters, persists the result
 * through the repository, and returns a reducer that stores the same filters in the displayed
 * board state.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

internal class UpdateTeamFilterImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateTeamFilter {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        teamMember: TeamMember,
        isSelected: Boolean
    ): (State) -> State {
        // Selecting adds the member's account ID and deselecting removes it; the copy below keeps
        // every other field of the filters.
        val filterSelection = if (isSelected) {
            filters.userAccountIds + teamMember.accountId
        } else {
            filters.userAccountIds - teamMember.accountId
        }

        return filters.copy(
            userAccountIds = filterSelection
        ).also {
            // Persisting happens while execute runs, whether or not the returned reducer is ever
            // applied.
            boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, it)
        }.let { updatedFilters ->
            { state: State -> State.displayBoard.selectedFilters(state, Optional.of(updatedFilters)) }
        }
    }
}
