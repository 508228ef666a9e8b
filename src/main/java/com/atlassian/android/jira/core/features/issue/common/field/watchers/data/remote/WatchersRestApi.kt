/*
 * Retrofit endpoints for one issue's watchers, all on the same path relative to the base URL.
 * Fetch returns the parsed body, so Retrofit throws on an unsuccessful status; add and remove
 * return the raw Response, so callers check status and error body themselves.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.watches.data.remote.RestBasicWatchers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface WatchersRestApi {

    @GET("api/2/issue/{issueId}/watchers")
    suspend fun getWatchers(@Path("issueId") issueId: Long): RestBasicWatchers

    @POST("api/2/issue/{issueId}/watchers")
    suspend fun addWatcher(@Path("issueId") issueId: Long, @Body accountId: String): Response<Unit>

    @DELETE("api/2/issue/{issueId}/watchers")
    suspend fun removeWatcher(@Path("issueId") issueId: Long, @Query("accountId") accountId: String): Response<Unit>
}
