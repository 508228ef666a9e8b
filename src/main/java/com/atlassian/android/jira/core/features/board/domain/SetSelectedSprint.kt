package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

import rx.Observable

interface SetSelectedSprint {
    /**
     * sprintId may be null; it emits State reducers.
     */
    fun execute(filters: SelectedQuickFilterResult, boardId: Long, moduleKey: String, sprintId: Long?): Observable<(State) -> State>
}
