package com.atlassian.android.jira.core.features.board.data.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single

/**
 * Paths are relative, so both calls resolve against the Retrofit base URL. Retrofit omits a null
 * query argument from the request, so getBoard sends only the filters given.
 */
interface RestBoardApi {

    /**
     * Get a board
     * @param id The ID of the board
     * @param moduleKey the module key of the board
     * @param markAsViewed Whether to track this as viewing the board
     * @param activeFilters Active quick filters
     * @param activeSprints Active sprints
     */
    @GET("boards/1.0/board/{id}")
    fun getBoard(
        @Path("id") id: Long,
        @Query("moduleKey") moduleKey: String?,
        @Query("markAsViewed") markAsViewed: Boolean?,
        @Query("activeQuickFilters") activeFilters: String?,
        @Query("activeSprints") activeSprints: String?
    ): Single<RestBoard>

    /**
     * This reads the agile endpoint by board id alone, returning RestAgileBoard rather than
     * RestBoard.
     */
    @GET("agile/1.0/board/{boardId}")
    fun getAgileBoard(
        @Path("boardId") boardId: Long
    ): Single<RestAgileBoard>
}
