/*
 * Contract for fetching a board's velocity chart item as an observable, optionally forcing a
 * refresh past cached data.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import rx.Observable

interface FetchVelocityChartUseCase {
    fun execute(boardMeta: ReportsBoardMeta, forceRefresh: Boolean): Observable<ChartsLineItem.VelocityChartItem>
}
