/*
 * Declares one call that emits a VelocityConfig as an rx Observable for a rapidViewId and a
 * forceRefresh flag.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import rx.Observable

interface ChartsStore {
    fun getVelocityChartWithConfig(rapidViewId: Long, forceRefresh: Boolean): Observable<VelocityConfig>
}
