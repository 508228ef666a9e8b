/*
 * Applies a custom quick filter's selection change on a board, emitting reducers over State.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import rx.Observable

interface UpdateCustomQuickFilter {
    fun execute(
        filters: SelectedQuickFilterResult,
        boardId: Long,
        moduleKey: String,
        filterId: Long,
        isSelected: Boolean
    ): Observable<(State) -> State>
}
