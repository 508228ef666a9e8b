/*
 * Declares board media operations as RxJava 1 streams: fetch by Ari, observe media per board id,
 * and read or set the enabled flag locally or remotely.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.mobilekit.ari.Ari

import rx.Completable
import rx.Observable

interface BoardMediaRepository {
    class FailedToUpdateMediaState : Throwable()

    fun fetch(boardId: Ari, refresh: Boolean): Completable
    fun getBoardMedia(boardId: Long): Observable<BoardMediaMeta>
    fun isEnabledLocal(boardId: Long): Observable<LocalMediaState>
    fun setEnabledLocal(boardId: Long, state: Boolean): Completable
    fun setEnabledRemote(boardId: Long, enabled: Boolean): Completable
}
