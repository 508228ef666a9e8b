/*
 * Defines local storage for board media: metadata is read as a live stream by numeric id or as an
 * Expirable by Ari, and a per-board media flag is read as LocalMediaState and written as a
 * Boolean.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.LocalMediaState
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single

interface LocalBoardMediaDataSource {
  fun writeBoardMedia(boardId: Ari, boardMediaData: BoardMediaMeta): Completable
  fun getBoardMedia(boardId: Long): Observable<BoardMediaMeta>
  fun getBoardMediaExpirable(boardId: Ari): Single<Expirable<BoardMediaMeta>>
  fun isEnabled(boardId: Long): Observable<LocalMediaState>
  fun setEnabled(boardId: Long, state: Boolean): Completable
  fun saveMediaOnBoardState(boardId: Long, enabled: Boolean): Completable
}
