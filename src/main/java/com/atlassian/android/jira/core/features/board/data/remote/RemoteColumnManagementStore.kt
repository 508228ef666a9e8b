/*
 * Declares the Retrofit calls that edit a board's columns: add, remove, move, set limits and
 * rename. Each call addresses the board by id and passes moduleKey as a query parameter. Every
 * call except add also takes a column id. All calls return a Completable, so callers learn only
 * success or failure, not the updated board.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable

interface RemoteColumnManagementStore {

    @POST("boards/1.0/board/{boardId}/column/add")
    fun addColumn(@Path("boardId") boardId: Long, @Query("moduleKey") moduleKey: String, @Query("name") name: String): Completable

    @DELETE("boards/1.0/board/{boardId}/column/{columnId}")
    fun removeColumn(@Path("boardId") boardId: Long, @Path("columnId") columnId: Long, @Query("moduleKey") moduleKey: String): Completable

    @PUT("boards/1.0/board/{boardId}/column/{columnId}/position")
    fun reorderColumn(@Path("boardId") boardId: Long, @Path("columnId") columnId: Long, @Query("moduleKey") moduleKey: String, @Query("position") position: Int): Completable

    /**
     * Retrofit leaves a null query value out of the URL, so passing null for maxLimit or minLimit
     * omits that parameter.
     */
    @PUT("boards/1.0/board/{boardId}/column/{columnId}/limits")
    fun updateColumnLimits(@Path("boardId") boardId: Long, @Path("columnId") columnId: Long, @Query("moduleKey") moduleKey: String, @Query("maxLimit") maxLimit: Int?, @Query("minLimit") minLimit: Int?): Completable

    @PUT("boards/1.0/board/{boardId}/column/{columnId}/name")
    fun updateColumnName(@Path("boardId") boardId: Long, @Path("columnId") columnId: Long, @Query("moduleKey") moduleKey: String, @Query("name") name: String): Completable
}
