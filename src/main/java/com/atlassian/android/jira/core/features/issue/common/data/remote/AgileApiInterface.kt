/*
 * Declares Retrofit endpoints for sprint, backlog, board and rank changes and for issue flagging.
 * Each is a suspend call that returns the raw Response<Unit>, so the HTTP status is left for the
 * caller to check.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFlagIssueRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AgileApiInterface {

    @POST("agile/1.0/sprint/{sprintId}/issue")
    suspend fun addToSprint(
        @Path("sprintId") sprintId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Response<Unit>

    /**
     * Unlike the other endpoints, this one sits under greenhopper/1.0 and takes no path id. The
     * issues to flag travel only in the body.
     */
    @POST("greenhopper/1.0/xboard/issue/flag/flag")
    suspend fun flagIssue(
        @Body request: RestFlagIssueRequest
    ): Response<Unit>

    @PUT("agile/1.0/issue/rank")
    suspend fun rankIssues(
        @Body request: RestMoveAndRankRequest
    ): Response<Unit>

    @POST("agile/1.0/backlog/{boardId}/issue")
    suspend fun moveToBacklog(
        @Path("boardId") boardId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Response<Unit>

    @POST("agile/1.0/board/{boardId}/issue")
    suspend fun moveToBoard(
        @Path("boardId") boardId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Response<Unit>
}
