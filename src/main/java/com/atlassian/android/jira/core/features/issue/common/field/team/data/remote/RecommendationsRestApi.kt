/*
 * Declares a Retrofit POST call that sends a recommendation request and suspends until the parsed
 * response arrives.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendationsRestApi {
    @POST("/gateway/api/v1/recommendations")
    suspend fun searchTeam(@Body body: RecommendationsRequestBody): RestRecommendationsResponse
}
