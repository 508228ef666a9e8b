/*
 * Declares access to boards: a Completable refresh of recent boards, a one-shot remote search by
 * query, and recent-board streams that can follow a ResultSource.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Completable
import rx.Observable
import rx.Single

interface BoardSearchRepository {
    fun fetchRecentBoards(): Completable
    fun searchBoards(query: String): Single<List<BoardInfo>>
    fun getRecentBoards(): Observable<List<BoardInfo>>
    fun getRecentBoards(source: ResultSource): Observable<List<BoardInfo>>
}
