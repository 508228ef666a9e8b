/*
 * Contract for switching the flagged filter on or off and getting back a state reducer.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

interface UpdateFlaggedFilter {
    fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        active: Boolean
    ): (State) -> State
}
