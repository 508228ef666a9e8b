/*
 * Declares the Retrofit call that sets a board's swimlane strategy, sending it as the request
 * body.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable

interface RemoteSwimlaneStore {

    /**
     * A null moduleKey is left out of the query string.
     */
    @PUT("boards/1.0/board/{boardId}/swimlane-strategy")
    fun setSwimlaneStrategy(
        @Path("boardId") boardId: Long,
        @Query("moduleKey") moduleKey: String?,
        @Body swimlaneStrategy: RestSwimlaneStrategyUpdateRequest
    ): Completable
}
