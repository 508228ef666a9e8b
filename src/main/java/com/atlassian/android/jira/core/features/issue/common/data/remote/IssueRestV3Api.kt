/*
 * Declares the Retrofit endpoints under the v3 REST paths for group lookup, issue updates,
 * transitions, ADF field content, field metadata and several search forms. Every call is a suspend
 * function. Those returning Response report HTTP failures through the status code, while the rest
 * throw on a non-2xx reply. The jql overload of searchForCount wraps its argument in a request and
 * delegates to the body-based endpoint.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransitionRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestFieldDetails
import com.atlassian.jira.feature.issue.remotedatasource.data.RestGroupResult
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchCount
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchCountRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequestV3
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResultV3
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueRestV3Api {

    @GET("api/3/groups/picker")
    suspend fun getGroups(@Query("query") query: String): RestGroupResult

    /**
     * Shares the PUT path with updateIssueResponderV3; the two differ only in the body type
     * serialized.
     */
    @PUT("api/3/issue/{issueId}")
    suspend fun update(
        @Path("issueId") issueId: Long,
        @Body restIssueInput: RestIssueInput
    ): Response<Unit>

    @PUT("api/3/issue/{issueId}")
    suspend fun updateIssueResponderV3(
        @Path("issueId") issueId: Long,
        @Body responderRestIssueInput: ResponderRestIssueInput
    ): Response<Unit>

    /**
     * The path value comes from the parameter named id, bound to the {issueId} segment.
     */
    @POST("api/3/issue/{issueId}/transitions")
    suspend fun transition(
        @Path("issueId") id: Long,
        @Body restTransition: RestTransitionRequest
    ): Response<Unit>

    /**
     * Fields are sent as a single query string; the reply is parsed as RestIssueAdfFields.
     */
    @GET("api/3/issue/{issueIdOrKey}")
    suspend fun getIssueFieldsAdfContent(
        @Path("issueIdOrKey") issueIdOrKey: String,
        @Query("fields") fields: String
    ): RestIssueAdfFields

    @GET("api/3/field")
    suspend fun getAllFields(): List<RestFieldDetails>

    /**
     * The body may be null, and the reply is wrapped in Response so callers can inspect its
     * status.
     */
    @POST("api/3/search")
    suspend fun search(@Body request: RestIssueSearchRequest?): Response<RestIssueSearchResult>

    /**
     * Posts to search/jql and parses the reply as RestIssueSearchResultV3.
     */
    @POST("api/3/search/jql")
    suspend fun searchV2(@Body request: RestIssueSearchRequestV3?): RestIssueSearchResultV3

    /**
     * Called by the jql overload below, which builds the RestIssueSearchCountRequest.
     */
    @POST("api/3/search/approximate-count")
    suspend fun searchForCount(@Body request: RestIssueSearchCountRequest): RestIssueSearchCount

    /**
     * The approximate number of issues the JQL matches.
     */
    suspend fun searchForCount(jql: String?): RestIssueSearchCount = searchForCount(RestIssueSearchCountRequest(jql))
}
