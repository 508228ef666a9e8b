/*
 * Retrofit interface for the REST call that turns a board's media display on or off with a PUT and
 * query parameters.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import retrofit2.http.PUT
import retrofit2.http.Query
import rx.Completable

interface RemoteBoardMediaStore {
    @PUT("greenhopper/1.0/xboard/work/media")
    fun enableBoardMedia(
        @Query("rapidViewId") boardId: Long,
        @Query("display") enable: Boolean
    ): Completable
}
