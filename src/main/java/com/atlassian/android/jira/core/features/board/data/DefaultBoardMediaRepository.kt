/*
 * Serves board media state to callers. Reads come straight from the local source, while fetch
 * pulls board media from the remote source through an expirable cache strategy and stores the
 * result locally. Enabling media remotely updates the server first and then saves the state
 * locally; the local enabled flag can be read and set without the network.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSource
import com.atlassian.mobilekit.ari.Ari
import rx.Completable
import rx.Observable
import rx.Single
import javax.inject.Inject

class DefaultBoardMediaRepository @Inject constructor(private val localDataSource: LocalBoardMediaDataSource,
                                  private val remoteDataSource: RemoteBoardMediaDataSource) : BoardMediaRepository {

    override fun getBoardMedia(boardId: Long): Observable<BoardMediaMeta> =
        localDataSource.getBoardMedia(boardId)

    /*
     * Fetches for board media data and can be forced to do from the source. Otherwise the handling of source is done by the strategy.
     * Writes data back once received.
     */
    override fun fetch(boardId: Ari, refresh: Boolean): Completable {
        val networkSource = remoteDataSource.getBoardMedia(boardId)
        val localSource = localDataSource.getBoardMediaExpirable(boardId)

        // With refresh the strategy goes to the network only; otherwise it uses the cache and
        // reaches the network once the cached entry has expired. Network results are stored
        // through writeBoardMedia. Both conversions pass the model through unchanged, since all
        // three type parameters are BoardMediaMeta, and the caller sees only completion or error.
        return ExpirableDataSource<BoardMediaMeta, BoardMediaMeta, BoardMediaMeta>(
            networkSource,
            localSource,
            resultSourceStrategy(
                if (refresh) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED) { localDataSource.writeBoardMedia(boardId, it) },
            ModelConversions(
                networkToModel = { it },
                dataToModel = { it }))
            .getData()
            .toCompletable()
    }

    /**
     * Local state is saved only after the remote call completes, and any error from either step is
     * replaced by FailedToUpdateMediaState.
     */
    override fun setEnabledRemote(boardId: Long, enabled: Boolean): Completable =
        remoteDataSource.enableBoardMedia(boardId, enabled)
            .andThen(localDataSource.saveMediaOnBoardState(boardId, enabled))
            .onErrorResumeNext { Completable.error(BoardMediaRepository.FailedToUpdateMediaState()) }

    override fun isEnabledLocal(boardId: Long) = localDataSource.isEnabled(boardId)

    override fun setEnabledLocal(boardId: Long, state: Boolean): Completable =
        localDataSource.setEnabled(boardId, state)
}
