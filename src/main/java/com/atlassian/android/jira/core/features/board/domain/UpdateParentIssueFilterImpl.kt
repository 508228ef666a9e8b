/*
 * Applies one parent issue update to the selected filters, saves them for the board and module,
 * and returns a reducer that sets them on the display board.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

class UpdateParentIssueFilterImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateParentIssueFilter {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        update: ParentIssueFilterUpdate
    ): (State) -> State {
        val result = filters
            .copy(
                issueParentIds =
                    when (update) {
                        // On the list copy, plus may add a duplicate and minus drops only the
                        // first match. toSortedSet then collapses them, so the ids end sorted and
                        // unique. For example, [9, 4] with Select 4 gives [4, 9].
                        ParentIssueFilterUpdate.ClearAll -> sortedSetOf()
                        is ParentIssueFilterUpdate.Select ->
                            (filters.issueParentIds.toMutableList() + update.id.value).toSortedSet()
                        is ParentIssueFilterUpdate.Deselect ->
                            (filters.issueParentIds.toMutableList() - update.id.value).toSortedSet()
                    }
            )

        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, result)

        return { state ->
            State.displayBoard.selectedFilters(state, Optional.of(result))
        }
    }
}
