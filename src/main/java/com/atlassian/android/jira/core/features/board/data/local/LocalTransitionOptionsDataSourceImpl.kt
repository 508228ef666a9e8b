/*
 * Caches each board's transitions in the key-value store under a key built from that board's Ari,
 * so each board gets its own entry. Writes convert BoardTransitions to the database model with
 * DbBoardTransformer and attach EXPIRATION. Reads convert stored values back with the same
 * transformer.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import rx.Completable
import rx.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val STORE_PREFIX = "board_transition"

/**
 * The Ari is embedded through its string form, so for a given Ari the key is
 * board_transition_board_ followed by that string.
 */
private fun boardTransitionsKey(ari: Ari) = ExpirableKey("${STORE_PREFIX}_board_$ari", DbBoardTransitions::class.java)

/**
 * The soft limit is ten seconds, much shorter than the five minutes used for recent boards. The
 * hard limit is thirty days.
 */
private val EXPIRATION = Expiration(
    soft = TimeUnit.SECONDS.toMillis(10),
    hard = TimeUnit.DAYS.toMillis(30)
)

internal class LocalTransitionOptionsDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val dbBoardTransformer: DbBoardTransformer
) : LocalTransitionOptionsDataSource {

    override fun getBoardTransitions(ari: Ari): Single<Expirable<BoardTransitions>> =
        keyValueDao.get(boardTransitionsKey(ari))
            .map {
                with(dbBoardTransformer) {
                    // NotFound and Expired pass through unchanged. Stale and Found keep their
                    // state while their value is converted.
                    when (it) {
                        Expirable.NotFound -> Expirable.NotFound
                        Expirable.Expired -> Expirable.Expired
                        is Expirable.Stale -> Expirable.Stale(it.nonNullValue.toAppModel())
                        is Expirable.Found -> Expirable.Found(it.nonNullValue.toAppModel())
                    }
                }
            }

    override fun writeBoardTransitions(boardTransitions: BoardTransitions, baseUrl: String, ari: Ari): Completable =
        keyValueDao.write(
            key = boardTransitionsKey(ari),
            value = with(dbBoardTransformer) { boardTransitions.toDbModel() },
            expiration = EXPIRATION
        )
}
