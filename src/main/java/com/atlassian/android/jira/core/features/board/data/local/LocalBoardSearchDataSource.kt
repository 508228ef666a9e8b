/*
 * Local store for recent boards, with a live stream of the list, a one-shot read that reports
 * cache freshness, and a write.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single

interface LocalBoardSearchDataSource {

    val recentBoards: Observable<List<BoardInfo>>

    fun getRecentBoardsExpirable(): Single<Expirable<List<BoardInfo>>>

    fun saveRecentBoards(recentBoards: List<BoardInfo>): Completable
}
