/*
 * Retrofit service that reads a board's feature list and switches one feature, with each call
 * giving a single Rx result.
 */
package com.atlassian.android.jira.core.features.board.features.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Single

interface RemoteBoardFeatures {
    @GET("agile/1.0/board/{boardId}/features")
    fun getFeatures(@Path("boardId") boardId: Long): Single<RestBoardFeatures>

    /**
     * The board id is sent in both the path and the request body.
     */
    @PUT("agile/1.0/board/{boardId}/features")
    fun updateFeature(
        @Path("boardId") boardId: Long,
        @Body updateBoardFeatures: RestUpdateBoardFeatures
    ): Single<RestBoardFeatures>
}
