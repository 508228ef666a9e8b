/*
 * Declares the Retrofit endpoints for issues under the v2 and mobile paths, plus statuses, search,
 * transitions, watchers, issue links and issue extensions, all resolved against the Retrofit base
 * URL. Some calls return RxJava 1 Single or Completable and run when subscribed. Others are
 * suspend functions. Suspend calls that return a body type throw on a non-2xx reply, while those
 * returning Response hand the status code back to the caller.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.GetIssueLinkTypesResponse
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMeta
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMetaFields
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensions
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransitionRequest
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransitions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

interface IssueRestV2Api {

    /**
     * Fields and expand each go out as one query string; a null updateHistory makes Retrofit leave
     * that parameter out of the URL.
     */
    @Suppress("TooManyFunctions")
    @GET("api/2/issue/{issueId}")
    fun getIssue(
        @Path("issueId") issueId: String,
        @Query("fields") fields: String,
        @Query("expand") expand: String,
        @Query("updateHistory") updateHistory: Boolean?
    ): Single<RestIssue>

    /**
     * Same query shape as getIssue, but served by the mobile issues path and returned directly
     * from a suspend call instead of a Single.
     */
    @GET("mobile/issues/1.0/issue/{issueId}")
    suspend fun getIssueCheckingSoftwareFields(
        @Path("issueId") issueId: String,
        @Query("fields") fields: String,
        @Query("expand") expand: String,
        @Query("updateHistory") updateHistory: Boolean?
    ): RestIssue

    /**
     * Returns Response<Unit> so the caller reads the status; a null deleteSubtasks is dropped from
     * the query.
     */
    @DELETE("api/2/issue/{issueIdOrKey}")
    suspend fun deleteIssue(@Path("issueIdOrKey") issueIdOrKey: String, @Query("deleteSubtasks") deleteSubtasks: Boolean?): Response<Unit>

    /**
     * Retrofit repeats an array query for each element, so passing "summary" and "status" yields
     * fields=summary&fields=status.
     */
    @GET("api/2/issue/{issueIdOrKey}")
    fun getIssueFields(
        @Path("issueIdOrKey") issueIdOrKey: String,
        @Query("fields") vararg fields: String
    ): Single<RestIssue>

    /**
     * Project and issue type ids are each passed as one prebuilt string.
     */
    @GET("api/2/issue/createmeta")
    fun getCreateMeta(
        @Query("projectIds") projectIds: String,
        @Query("issuetypeIds") issuetypeIds: String,
        @Query("expand") expand: String
    ): Single<RestIssueCreateMeta>

    /**
     * Wrapped in Response so callers can check the status before reading the nullable body.
     */
    @GET("api/2/issue/createmeta/{projectId}/issuetypes/{issueTypeId}")
    suspend fun getCreateMetaFields(
        @Path("projectId") projectId: String,
        @Path("issueTypeId") issueTypeId: String
    ): Response<RestIssueCreateMetaFields>

    @POST("api/2/issue")
    suspend fun createIssue(@Body configuration: Map<String, @JvmSuppressWildcards Any>, @Query("updateHistory") updateHistory: Boolean): Response<RestBasicIssue>

    @GET("api/2/status/{statusId}")
    fun getStatus(@Path("statusId") statusId: String): Single<RestStatus>

    @GET("api/2/status")
    fun getStatuses(): Single<List<RestStatus>>

    /**
     * Null startAt, maxResults or validateQuery are left out, so the server's own defaults apply.
     */
    @GET("api/2/search")
    suspend fun search(
        @Query("jql") jql: String,
        @Query("startAt") startAt: Int?,
        @Query("maxResults") maxResults: Int?,
        @Query("validateQuery") validateQuery: Boolean?,
        @Query("fields") fields: String,
        @Query("expand") expand: String
    ): RestIssueSearchResult

    /**
     * Unlike search, the query itself is nullable and sent as "query" rather than "jql".
     */
    @GET("api-extensions/1.0/search")
    suspend fun searchMobile(
        @Query("query") query: String?,
        @Query("startAt") startAt: Int?,
        @Query("maxResults") maxResults: Int?,
        @Query("validateQuery") validateQuery: Boolean?,
        @Query("fields") fields: String,
        @Query("expand") expand: String
    ): RestIssueSearchResult

    /**
     * Completes with no value; issue ids here are numeric, unlike the String ids of getIssue.
     */
    @POST("api/2/issue/{issueId}/transitions")
    fun transition(
        @Path("issueId") issueId: Long,
        @Body request: RestTransitionRequest
    ): Completable

    @POST("api/2/issue/{issueId}/watchers")
    fun watchIssue(
        @Path("issueId") issueId: Long
    ): Completable

    /**
     * A null accountId is omitted from the query.
     */
    @DELETE("api/2/issue/{issueId}/watchers")
    fun removeWatcher(
        @Path("issueId") issueId: Long,
        @Query("accountId") accountId: String?
    ): Completable

    /**
     * The map is serialized as the JSON body of the PUT.
     */
    @PUT("api/2/issue/{issueId}/assignee")
    suspend fun assign(
        @Path("issueId") issueId: Long,
        @Body assignee: Map<String, String?>
    ): Response<Unit>

    @GET("api/2/issue/{issueId}/transitions")
    suspend fun getTransitions(
        @Path("issueId") issueId: Long,
        @Query("expand") expand: String
    ): RestTransitions

    @POST("api/2/issueLink")
    fun createIssueLink(
        @Body request: CreateIssueLinkRequest
    ): Completable

    @DELETE("api/2/issueLink/{id}")
    suspend fun deleteIssueLink(
        @Path("id") id: String
    ): Response<Unit>

    @GET("api/2/issueLink/{linkId}")
    suspend fun getIssueLink(
        @Path("linkId") linkId: String
    ): IssueLink

    /**
     * Sends the whole RestIssueInput as the PUT body and completes with no payload.
     */
    @PUT("api/2/issue/{issueId}")
    fun update(
        @Path("issueId") issueId: Long,
        @Body restIssueInput: RestIssueInput
    ): Completable

    @GET("api/2/issueLinkType")
    fun getIssueLinkTypes(): Single<GetIssueLinkTypesResponse>

    @GET("internal/2/issue/{issueId}/extension")
    suspend fun getIssueExtensions(
        @Path("issueId") issueId: String
    ): RestIssueExtensions
}
