/*
 * Defines how a CFD chart is fetched: an Observable of chart items for a board, a cursor, a
 * refresh flag, hidden columns and a date range.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd

import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import rx.Observable

interface FetchCfdChartUseCase {
    fun execute(
        boardMeta: ReportsBoardMeta,
        cursor: String,
        forceRefresh: Boolean,
        hiddenColumns: List<Int>,
        selectedDateRange: CFDDateFilter,
    ): Observable<ChartsLineItem.CfdChartItem>
}
