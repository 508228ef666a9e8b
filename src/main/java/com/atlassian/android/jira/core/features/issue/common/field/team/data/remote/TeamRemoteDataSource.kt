package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent

/**
 * This interface is for retrieving remote data. An implementation have to specify which API endpoint to fetch the data
 * from and what is the error handling
 */
interface TeamRemoteDataSource {
    /**
     * Suspends until the teams matching the request body are fetched and mapped to app models.
     */
    suspend fun searchTeam(body: RecommendationsRequestBody): List<TeamContent>
}
