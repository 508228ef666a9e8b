/*
 * Applies one label update to the selected filters, saves them for the board and module, and
 * returns a reducer that sets them on the display board.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

class UpdateLabelFilterImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateLabelFilter {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        update: LabelFilterUpdate
    ): (State) -> State {
        val result = filters
            .copy(
                labels =
                    when (update) {
                        // Each branch builds a fresh sorted set, so the labels stay ordered and
                        // unique. For example, [b, a] with Select a gives [a, b], and deselecting
                        // a missing label changes nothing.
                        LabelFilterUpdate.ClearAll -> sortedSetOf()
                        is LabelFilterUpdate.Select -> (filters.labels + update.label).toSortedSet()
                        is LabelFilterUpdate.Deselect -> (filters.labels - update.label).toSortedSet()
                    }
            )

        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, result)

        return { state ->
            State.displayBoard.selectedFilters(state, Optional.of(result))
        }
    }
}
