/*
 * Declares the source of burndown chart data as an RxJava Observable that may emit null. The
 * lastUpdated default is evaluated anew at each call.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import org.joda.time.DateTime
import rx.Observable

interface BurndownChartProvider {
    fun getBurnDownChart(
        boardId: String,
        sprintId: String?,
        estimation: SprintReportsEstimationStatisticType?,
        forceRefresh: Boolean,
        lastUpdated: DateTime = DateTime.now()
    ): Observable<BurndownChartData?>
}
