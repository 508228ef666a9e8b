/*
 * Retrofit interface that posts the request body to the recent-list endpoint and returns the
 * result groups as a list.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface RestQuickAccessClient {

    @POST("internal/2/productsearch/singleRecentList")
    suspend fun getQuickAccessItems(@Body restQuickAccessBody: RestQuickAccessBody): List<RestQuickAccess>
}
