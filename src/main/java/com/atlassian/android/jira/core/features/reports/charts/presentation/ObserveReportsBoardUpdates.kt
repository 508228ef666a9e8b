/*
 * Contract for streaming the board metadata that the reports charts need, keyed by a
 * BoardIdentifier.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import rx.Observable

interface ObserveReportsBoardUpdates {
    fun execute(boardIdentifier: BoardIdentifier): Observable<ReportsBoardMeta>
}
