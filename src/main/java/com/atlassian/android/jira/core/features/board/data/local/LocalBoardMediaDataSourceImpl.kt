/*
 * Stores board media metadata and a per-board local media flag in the key-value store. Metadata
 * entries are keyed by numeric board id and written with boardMediaExpiration. Callers that pass
 * an Ari have its resource id converted to Long, so they reach the same entries as callers that
 * pass a Long. The flag is a separate plain Boolean entry that isEnabled turns into
 * LocalMediaState. saveMediaOnBoardState changes only the isMediaEnabled field of the stored
 * metadata.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.LocalMediaState
import com.atlassian.android.jira.core.features.board.data.conversion.toDb
import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class LocalBoardMediaDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao
) : LocalBoardMediaDataSource {


  override fun writeBoardMedia(boardId: Ari, boardMediaData: BoardMediaMeta): Completable {
    return keyValueDao.write(
        boardMediaKey(boardId.resourceId.toLong()),
        boardMediaData.toDb(),
        boardMediaExpiration
    )
  }

  override fun getBoardMedia(boardId: Long): Observable<BoardMediaMeta> {
    return keyValueDao.getStream(boardMediaKey(boardId))
        .map { it.toModel() }
  }

  /**
   * Keeps the expiry status as read and converts the stored model only in the Stale and Found
   * cases, which carry a value.
   */
  override fun getBoardMediaExpirable(boardId: Ari): Single<Expirable<BoardMediaMeta>> {
    return keyValueDao.get(
        boardMediaKey(boardId.resourceId.toLong())
    )
        .map { expirable ->
          when (expirable) {
            Expirable.NotFound -> Expirable.NotFound
            Expirable.Expired -> Expirable.Expired
            is Expirable.Stale -> Expirable.Stale(expirable.nonNullValue.toModel())
            is Expirable.Found -> Expirable.Found(expirable.nonNullValue.toModel())
          }
        }
  }

  // Emits the stored state (UNSET when nothing is stored yet), then follows later changes.
  override fun isEnabled(boardId: Long): Observable<LocalMediaState> {
    return keyValueDao.get(localMediaStateKey(boardId))
        .map(::toLocalMediaState)
        .onErrorReturn { error ->
          require(error is EntryNotFound)
          LocalMediaState.UNSET
        }
        .toObservable()
        .concatWith(
            keyValueDao.getStream(localMediaStateKey(boardId))
                .map(::toLocalMediaState)
        ).distinctUntilChanged()
  }

  override fun setEnabled(boardId: Long, state: Boolean): Completable {
    return keyValueDao.write(localMediaStateKey(boardId), state)
  }

  override fun saveMediaOnBoardState(boardId: Long, enabled: Boolean): Completable {
    // Copies the stored metadata with only isMediaEnabled changed; when nothing is stored, the
    // lambda yields null and no copy is made.
    return keyValueDao.update(boardMediaKey(boardId), boardMediaExpiration, null) { previous ->
      previous?.copy(isMediaEnabled = enabled)
    }
  }
}

private const val STORE_PREFIX = "board_media"

/**
 * For example, board 7 uses the key "board_media_local_media_state_7".
 */
private fun localMediaStateKey(boardId: Long): Key<Boolean> = Key("${STORE_PREFIX}_local_media_state_$boardId", Boolean::class)

/**
 * Public so the same key can be built elsewhere; board 7 gives "board_media_board_media_key_7".
 */
fun boardMediaKey(boardId: Long): ExpirableKey<DbBoardMediaMeta> =
    ExpirableKey("${STORE_PREFIX}_board_media_key_$boardId", DbBoardMediaMeta::class.java)

private fun toLocalMediaState(isEnabled: Boolean) =
    if (isEnabled) LocalMediaState.ENABLED else LocalMediaState.DISABLED

/**
 * Soft expiry is 10 milliseconds (the conversion from milliseconds to milliseconds leaves 10
 * unchanged), and hard expiry is 5 minutes, which is 300000 milliseconds.
 */
val boardMediaExpiration = Expiration(
    soft = TimeUnit.MILLISECONDS.toMillis(10),
    hard = TimeUnit.MINUTES.toMillis(5)
)
