/*
 * Retrofit interface for an issue's remote links, with paths relative to the client's base URL.
 * The issue is addressed by id or key, and the link by id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks

import com.atlassian.jira.feature.issue.RemoteLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteLinksRestClient {

    /**
     * Posting the serialized AddWebLinkBody creates the link, and no response body is read.
     */
    @POST("api/3/issue/{issueIdOrKey}/remotelink")
    suspend fun addRemoteLink(
        @Path("issueIdOrKey") issueIdOrKey: String,
        @Body requestBody: AddWebLinkBody
    )

    /**
     * Returns the raw Response so the caller can inspect the status.
     */
    @DELETE("api/3/issue/{issueIdOrKey}/remotelink/{linkId}")
    suspend fun deleteRemoteLink(
        @Path("issueIdOrKey") issueIdOrKey: String,
        @Path("linkId") linkId: String
    ): Response<Unit>

    /**
     * Deserializes the response body directly into a list of RemoteLink.
     */
    @GET("api/3/issue/{issueIdOrKey}/remotelink")
    suspend fun getRemoteLinks(
        @Path("issueIdOrKey") issueIdOrKey: String
    ): List<RemoteLink>
}
