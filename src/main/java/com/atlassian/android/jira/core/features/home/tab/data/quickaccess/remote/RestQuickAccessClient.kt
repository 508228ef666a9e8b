/*
 * Retrofit interface that POSTs a request body to the single recent list product search endpoint
 * and returns the decoded groups.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface RestQuickAccessClient {

    @POST("internal/2/productsearch/singleRecentList")
    suspend fun getQuickAccessItems(
        @Body restQuickAccessBody: RestQuickAccessBody,
    ): List<RestQuickAccess>
}
