/*
 * Contract for getting a board's reports overview as an Observable, looked up by board ID string.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data

import rx.Observable

interface ReportsOverviewProvider {
    fun getReportsOverview(boardId: String): Observable<ReportsOverview>
}
