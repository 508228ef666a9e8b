/*
 * Declares, as a Retrofit interface, the service desk endpoints the issue features use to read
 * request types and organisations, change an issue's request type and record an approval decision.
 * Each method is a suspend function whose path is resolved against the Retrofit instance's base
 * URL. Read calls return parsed bodies, while write calls return Response<Unit>, so callers must
 * check the HTTP status themselves.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeForProjectsResult
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeRequest
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeResult
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JsdRestApi {

    /**
     * The expand query is fixed in the path, so every call asks for requestTypePractice.
     */
    @GET("servicedeskapi/servicedesk/{projectKey}/requesttype?expand=requestTypePractice")
    suspend fun getRequestTypesForProject(
        @Path("projectKey") projectKey: String
    ): RestRequestTypeForProjectsResult

    /**
     * The projectId: prefix is literal, so only the id itself is substituted after it.
     */
    @GET("servicedeskapi/servicedesk/projectId:{projectId}/organization")
    suspend fun getOrganisations(
        @Path("projectId") projectId: String
    ): AllOrganisations

    @GET("servicedesk/1/servicedesk/request/{issueId}/request-types")
    suspend fun getRequestTypes(
        @Path("issueId") issueId: Long
    ): RestRequestTypeResult

    /**
     * Posts to the same path that getRequestTypes reads from; a non-2xx status is returned in the
     * Response rather than thrown.
     */
    @POST("servicedesk/1/servicedesk/request/{issueId}/request-types")
    suspend fun saveRequestType(
        @Path("issueId") issueId: Long,
        @Body requestType: RestRequestTypeRequest
    ): Response<Unit>

    /**
     * The decision string becomes a path segment as given, so the caller supplies exactly the
     * value the endpoint expects.
     */
    @POST("servicedesk/approvals/1/approval/{approvalId}/{decision}")
    suspend fun approveIssue(
        @Path("approvalId") approvalId: String,
        @Path("decision") decision: String
    ): Response<Unit>
}
