/*
 * Contract for toggling one epic in the selected board filters and returning a reducer that
 * applies the new selection to the state.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

interface UpdateEpicFilterForClassicProject {
    fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        epic: BoardEpicIssue,
        isSelected: Boolean
    ): (State) -> State
}
