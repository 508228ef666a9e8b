/*
 * Keeps the recent boards list in the key-value store under one fixed key, converting between app
 * and database models on the way in and out. A save converts each board to its database model,
 * wraps the list in DbBoardSearchResults and attaches the expiration below. Both the stream and
 * the one-shot read take that entry's values and convert each one back to BoardInfo.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import rx.Completable
import rx.Observable
import rx.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val STORE_PREFIX = "boards_search"

private val recentSearchKey = ExpirableKey("${STORE_PREFIX}_search_recent_boards", DbBoardSearchResults::class.java)

/**
 * Stored entries get a soft limit of five minutes and a hard limit of thirty days.
 */
private val expiration = Expiration(
    soft = TimeUnit.MINUTES.toMillis(5),
    hard = TimeUnit.DAYS.toMillis(30)
)

internal class LocalBoardSearchDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val transformer: LocalBoardSearchTransformer
) : LocalBoardSearchDataSource {

    // Built once at construction. The with block is needed because toAppModel is a member
    // extension of the transformer and only resolves inside its scope.
    override val recentBoards: Observable<List<BoardInfo>> = with(transformer) {
        keyValueDao.getStream(recentSearchKey)
            .map { dbSearchResults ->
                dbSearchResults.values.map { it.toAppModel() }
            }
    }

    override fun getRecentBoardsExpirable(): Single<Expirable<List<BoardInfo>>> = with(transformer) {
        keyValueDao.get(recentSearchKey)
            .map {
                when (it) {
                    // NotFound and Expired carry no value, so they pass through unchanged. Only
                    // Stale and Found hold a list to convert, and each keeps its state.
                    Expirable.NotFound -> Expirable.NotFound
                    Expirable.Expired -> Expirable.Expired
                    is Expirable.Stale -> Expirable.Stale(it.nonNullValue.values.map { it.toAppModel() })
                    is Expirable.Found -> Expirable.Found(it.nonNullValue.values.map { it.toAppModel() })
                }
            }
    }

    override fun saveRecentBoards(recentBoards: List<BoardInfo>): Completable =
        keyValueDao.write(
            key = recentSearchKey,
            value = DbBoardSearchResults(with(transformer) { recentBoards.map { it.toDbModel() } }),
            expiration = expiration
        )
}
