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

internal class LocalBoardMediaDataSourceImpl(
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

  override fun getBoardMediaExpirable(boardId: Ari): Single<Expirable<BoardMediaMeta>> {
    return keyValueDao.get(
        boardMediaKey(boardId.resourceId.toLong())
    )
        .map { expirable ->
          when (expirable) {
            // NotFound and Expired carry no value, so they pass through without conversion.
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
    // Keeps the same expiration that writeBoardMedia uses and changes only the enabled flag.
    return keyValueDao.update(boardMediaKey(boardId), boardMediaExpiration, null) { previous ->
      previous.copy(enabled = enabled)
    }
  }
}
