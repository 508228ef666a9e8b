/*
 * Declares the Retrofit endpoints the backlog uses to create, start, edit and complete sprints,
 * and to move and rank issues between sprints, the backlog and the board. Each method maps to one
 * HTTP call whose relative path is resolved against the base URL of the Retrofit instance that
 * builds it. Calls that return data emit one parsed body as a Single, while moves and ranking only
 * signal success or failure as a Completable. Sprint and issue calls use agile 1.0 paths, except
 * the completion pair, which use greenhopper paths.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCreateSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestSprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestStartSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestUpdateSprintRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

interface BacklogCommonApi {

    @POST("agile/1.0/sprint")
    fun createSprint(
        @Body createSprintRequest: RestCreateSprintRequest
    ): Single<RestSprint>

    /**
     * Uses the same method and path as updateSprint; the two calls differ only in the serialized
     * body type.
     */
    @POST("agile/1.0/sprint/{sprintId}")
    fun startSprint(
        @Path("sprintId") sprintId: Long,
        @Body state: RestStartSprintRequest
    ): Single<RestSprint>

    @POST("agile/1.0/sprint/{sprintId}")
    fun updateSprint(
        @Path("sprintId") sprintId: Long,
        @Body sprint: RestUpdateSprintRequest
    ): Single<RestSprint>

    /**
     * The issues to move, and their optional rank, travel in the body; the sprint they join is
     * chosen by the path.
     */
    @POST("agile/1.0/sprint/{sprintId}/issue")
    fun addToSprint(
        @Path("sprintId") sprintId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Completable

    @PUT("agile/1.0/issue/rank")
    fun rankIssues(
        @Body request: RestMoveAndRankRequest
    ): Completable

    /**
     * The board id is sent as the rapidViewId query parameter, not in the path.
     */
    @GET("greenhopper/1.0/sprint/{sprintId}/complete")
    fun getCompleteSprintInfo(
        @Path("sprintId") sprintId: Long,
        @Query("rapidViewId") boardId: Long
    ): Single<RestCompleteSprintInfo>

    /**
     * Read getCompleteSprintInfo first to learn what the sprint holds before choosing a
     * destination for its incomplete issues.
     */
    @PUT("greenhopper/1.0/sprint/{sprintId}/complete")
    fun completeSprint(
        @Path("sprintId") sprintId: Long,
        @Body completeSprintRequest: RestCompleteSprintRequest
    ): Completable

    @POST("agile/1.0/backlog/{boardId}/issue")
    fun moveToBacklog(
        @Path("boardId") boardId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Completable

    @POST("agile/1.0/board/{boardId}/issue")
    fun moveToBoard(
        @Path("boardId") boardId: Long,
        @Body issues: RestMoveAndRankRequest
    ): Completable
}
