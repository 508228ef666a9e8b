/*
 * Loads an agile board's info by joining a REST call and a key-value cache entry for the same
 * board. Both sources go into ExpirableDataSource, with a strategy built from the caller's
 * ResultSource. The callback given to that strategy writes a network result back to the cache
 * under the board's key. The network model and the stored model each turn into BoardInfo through
 * their own toModel conversion.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.board.data.conversion.toDb
import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.android.jira.core.features.board.data.local.DbAgileBoard
import com.atlassian.android.jira.core.features.board.data.remote.RestBoardApi
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import rx.Observable
import javax.inject.Inject

internal class GetAgileBoardUseCaseImpl @Inject constructor(
    private val restBoardClient: RestBoardApi,
    private val keyValueDao: KeyValueDao
) : GetAgileBoardUseCase {

    /**
     * Cached entries get a 5-minute limit and a 30-day limit, passed to Expiration in that order.
     */
    private val expiration =
        Expiration(TimeUnit.MINUTES.toMillis(5L), TimeUnit.DAYS.toMillis(30L))

    override fun execute(boardId: Long, resultSource: ResultSource): Observable<BoardInfo> {
        // The network observable and the cache read are both built again on each call, and both
        // use the key derived from boardId.
        return ExpirableDataSource(
            network = restBoardClient.getAgileBoard(boardId),
            data = keyValueDao.get(agileBoardKey(boardId)),
            strategy = resultSourceStrategy(resultSource) { network ->
                keyValueDao.write(agileBoardKey(boardId), network.toDb(), expiration)
            },
            conversions = ModelConversions(
                networkToModel = { networkModel ->
                    networkModel.toModel()
                },
                dataToModel = { databaseModel ->
                    databaseModel.toModel()
                }
            )
        ).getData()
    }

    /**
     * Board 42 gets the key "boards_agile_board_42". DbAgileBoard must match the type that write
     * stores through toDb.
     */
    private fun agileBoardKey(id: Long) =
        ExpirableKey("${STORE_PREFIX}_agile_board_$id", DbAgileBoard::class.java)
}
