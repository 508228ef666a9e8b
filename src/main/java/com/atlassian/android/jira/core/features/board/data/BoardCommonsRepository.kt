/*
 * Stores a user's selected quick filters and search text per board. Reads take a BoardIdentifier
 * and return a Single; writes take an id plus module key and return nothing.
 */
package com.atlassian.android.jira.core.features.board.data

import rx.Single

interface BoardCommonsRepository {

    fun getUsersSelectedFiltersForBoard(boardIdentifier: BoardIdentifier): Single<SelectedQuickFilterResult>

    fun writeUsersSelectedFilters(id: Long, moduleKey: String, selectedFilters: SelectedQuickFilterResult)

    fun getSearchQueryText(boardIdentifier: BoardIdentifier): Single<String>

    fun writeSearchQueryText(id: Long, moduleKey: String, queryText: String)

    /**
     * Synchronous, unlike the getters: it takes a board and a selection and returns a
     * SelectedQuickFilterResult.
     */
    fun updateSelectedFilters(board: Board, selectedFilters: SelectedQuickFilterResult): SelectedQuickFilterResult

    fun getAndUpdateSwimlaneState(board: Board): Single<SwimlaneState>
}
