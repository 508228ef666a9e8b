package com.atlassian.android.jira.core.features.reports.charts.data.remote

import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path; each Single
 * emits one response or an error.
 */
interface RemoteChartsStore {

    /**
     * Fetch velocity chart JSON for a specific Rapid View.
     *
     * @param rapidViewId Rapid View Id
     */

    @GET("greenhopper/1.0/rapid/charts/velocity.json")
    fun getVelocityChart(@Query("rapidViewId") rapidViewId: Long): Single<RestVelocity>

    /**
     * Fetch the board view Configuration
     *
     * @param rapidViewId Rapid View Id
     */
    @GET("greenhopper/1.0/xboard/config")
    fun getBoardViewConfig(@Query("rapidViewId") rapidViewId: Long): Single<RestBoardViewConfig>
}
