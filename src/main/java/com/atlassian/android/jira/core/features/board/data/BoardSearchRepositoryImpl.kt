/*
 * Serves board search and recent boards by pairing a remote source with a local store.
 * fetchRecentBoards copies remote recents into the local store, and the no-argument
 * getRecentBoards only reads that store. The ResultSource overload uses an ExpirableDataSource
 * that chooses between network and cached data and saves network results locally. Free-text
 * searches go straight to the remote source.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSource
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Completable
import rx.Observable
import rx.Single
import javax.inject.Inject

internal class BoardSearchRepositoryImpl @Inject constructor(
    val localDataSource: LocalBoardSearchDataSource,
    val remoteDataSource: RemoteBoardSearchDataSource
) : BoardSearchRepository {

    companion object {
        private const val EMPTY_QUERY = ""
    }

    override fun getRecentBoards(source: ResultSource): Observable<List<BoardInfo>> {
        // The network side is a remote search with EMPTY_QUERY. Both sides already yield BoardInfo
        // lists, so both conversions are identity.
        return ExpirableDataSource(
            network = remoteDataSource.searchBoards(EMPTY_QUERY),
            data = localDataSource.getRecentBoardsExpirable(),
            strategy = source.resultSourceStrategy { list -> localDataSource.saveRecentBoards(list) },
            conversions = ModelConversions(networkToModel = { it }, dataToModel = { it })
        ).getData()
    }

    override fun fetchRecentBoards(): Completable {
        // Completes only after the local save completes, and an error from either the fetch or the
        // save fails the Completable.
        return remoteDataSource.getRecentBoards()
            .flatMapCompletable { localDataSource.saveRecentBoards(it) }
    }

    override fun getRecentBoards(): Observable<List<BoardInfo>> {
        return localDataSource.recentBoards
    }

    override fun searchBoards(query: String): Single<List<BoardInfo>> {
        return remoteDataSource.searchBoards(query)
    }
}
