/*
 * Retrofit endpoint that fetches one issue's development summary by its numeric id and returns the
 * parsed wrapper.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface IssueDevelopmentInfoApiInterface {
    @GET("dev-status/1.0/issue/summary")
    suspend fun getDevelopmentSummary(
        @Query("issueId") issueId: Long
    ): RestDevelopmentSummaryWrapper
}
