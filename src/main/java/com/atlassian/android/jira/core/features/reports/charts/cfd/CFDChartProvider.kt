/*
 * Declares how a board's cumulative flow chart data is fetched as an Rx Observable.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd

import com.atlassian.android.jira.core.features.reports.charts.cfd.data.CfdDataModel
import org.joda.time.DateTime
import rx.Observable

interface CFDChartProvider {
    /**
     * When omitted, lastUpdated defaults to the moment of the call.
     */
    fun getCfdChart(
        boardId: String,
        cursor: String,
        forceRefresh: Boolean,
        lastUpdated: DateTime = DateTime.now()
    ): Observable<CfdDataModel>
}
