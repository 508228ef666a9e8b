/*
 * Declares the sprint web calls as a Retrofit interface, each returning an RxJava 1 Single that
 * emits one decoded body or an error. Paths are relative to the client's base URL. Create, start
 * and edit calls use agile/1.0, while completion uses a greenhopper/1.0 pair: a GET reading
 * completion info for a board and a PUT sending the completion.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single

interface RemoteSprintStore {
    @POST("agile/1.0/sprint")
    fun createSprint(
        @Body createSprintRequest: RestCreateSprintRequest
    ): Single<RestSprint>

    /**
     * Start, update and state change all POST to this same path, and only the body type differs
     * between them.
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

    @POST("agile/1.0/sprint/{sprintId}")
    fun updateSprintState(
        @Path("sprintId") sprintId: Long,
        @Body state: RestUpdateSprintStateRequest
    ): Single<RestSprint>

    @GET("greenhopper/1.0/sprint/{sprintId}/complete")
    fun getCompleteSprintInfo(
        @Path("sprintId") sprintId: Long,
        @Query("rapidViewId") boardId: Long
    ): Single<RestCompleteSprintInfo>

    @PUT("greenhopper/1.0/sprint/{sprintId}/complete")
    fun completeSprint(
        @Path("sprintId") sprintId: Long,
        @Body completeSprintRequest: RestCompleteSprintRequest
    ): Single<RestCompleteSprintResponse>
}
