/*
 * Retrofit declarations for the comment REST endpoints. Create and edit send a RestUpdateComment
 * body and parse the RestComment reply, while delete hands back the raw Response for the caller to
 * check.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.RestComment
import com.atlassian.jira.feature.issue.remotedatasource.field.data.RestUpdateComment
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommentRestApi {

    @POST("api/3/issue/{issueId}/comment/")
    suspend fun postComment(
        @Path("issueId") issueId: Long,
        @Query("expand") expand: String,
        @Body comment: RestUpdateComment
    ): RestComment

    /**
     * Both ids go into the path, and expand is sent unchanged as a query parameter, exactly as for
     * postComment.
     */
    @PUT("api/3/issue/{issueId}/comment/{commentId}")
    suspend fun updateComment(
        @Path("issueId") issueId: Long,
        @Path("commentId") commentId: Long,
        @Query("expand") expand: String,
        @Body comment: RestUpdateComment
    ): RestComment

    /**
     * This path targets version 2 of the API, unlike the two calls above. Returning Response<Unit>
     * means Retrofit does not throw on an error status, so the caller must inspect it.
     */
    @DELETE("api/2/issue/{issueId}/comment/{commentId}")
    suspend fun deleteComment(
        @Path("issueId") issueId: Long,
        @Path("commentId") commentId: Long
    ): Response<Unit>
}
