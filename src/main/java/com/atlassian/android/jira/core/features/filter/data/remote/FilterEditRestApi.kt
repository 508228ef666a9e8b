package com.atlassian.android.jira.core.features.filter.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Saving, changing and deleting a user's filters, and what else uses a filter. The paths are the
 * platform's public REST paths of filters and of the boards built on a filter.
 */
internal interface FilterEditRestApi {
    @POST("api/2/filter")
    suspend fun createFilter(@Body body: RestFilterBody): RestFilter

    @PUT("api/2/filter/{filterId}")
    suspend fun updateFilter(@Path("filterId") filterId: Long, @Body body: RestFilterBody): RestFilter

    @DELETE("api/2/filter/{filterId}")
    suspend fun deleteFilter(@Path("filterId") filterId: Long): retrofit2.Response<Unit>

    @GET("api/2/filter/{filterId}")
    suspend fun getFilterUsage(
        @Path("filterId") filterId: Long,
        @Query("expand") expand: String = "subscriptions,sharedUsers",
    ): RestFilterUsage

    @GET("agile/1.0/board/filter/{filterId}")
    suspend fun getBoardsOfFilter(@Path("filterId") filterId: Long): RestFilterBoards
}

/**
 * A filter's name and query as they are saved; a query left null is not changed.
 */
internal data class RestFilterBody(
    val name: String,
    val jql: String? = null,
)

internal data class RestFilterUsage(
    val favouritedCount: Long?,
    val subscriptions: RestSizedList?,
    val sharePermissions: List<Any>?,
    val sharedUsers: RestSizedList?,
)

internal data class RestSizedList(val size: Int?)

internal data class RestFilterBoards(val values: List<RestFilterBoard>?)

internal data class RestFilterBoard(val id: Long, val name: String)
