/*
 * Declares the Retrofit endpoints behind RestMobileClient: a Single backlog request, suspending
 * reads of the push settings and push-enabled flag, and a Completable push-settings write. The
 * paths have no leading slash, so Retrofit resolves them against the path of the base URL.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness

import com.atlassian.android.jira.core.features.backlog.data.remote.RestBacklog
import com.atlassian.android.jira.core.features.settings.push.data.remote.RestPushSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

interface MobileApiInterface {

    /**
     * boardId fills the {id} path segment. Every other argument becomes a query parameter under
     * its named key, with booleans sent as true or false.
     */
    @GET("boards/1.0/backlog/{id}")
    fun getBacklog(
        @Path("id") boardId: Long,
        @Query("issueFields") issueFields: String,
        @Query("expand") expand: String,
        @Query("backlogMaxResults") backlogMaxResults: Int,
        @Query("sprintMaxResults") sprintMaxResults: Int,
        @Query("sprintsState") sprintsState: String,
        @Query("includeDone") includeDone: Boolean,
        @Query("includeBoard") includeBoard: Boolean
    ): Single<RestBacklog>

    @GET("cards/1.0/events/subscription")
    suspend fun pushSettings(): RestPushSettings

    @GET("mobile/notifications/2.0/isEnabledForSite")
    suspend fun isPushEnabled(): Boolean

    /**
     * Writes to the same path that pushSettings reads, sending the settings serialized as the
     * request body.
     */
    @PUT("cards/1.0/events/subscription")
    fun updatePushSettings(@Body settings: RestPushSettings): Completable
}
