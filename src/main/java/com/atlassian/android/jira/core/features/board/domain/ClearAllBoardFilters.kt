package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

import rx.Observable

/**
 * This use-case is responsible for clearing all the filters selected for a given board.
 */
interface ClearAllBoardFilters {
    /**
     * Performs the clearing of the filters, and returns a stream of State map functions. The first function
     * sets the cleared [SelectedQuickFilterResult], wrapped in an Optional, on the state. The second map function
     * will have the actual changes to the state that the fresh board represents.
     */
    fun execute(boardId: Long, moduleKey: String, filters: SelectedQuickFilterResult): Observable<(State) -> State>
}
