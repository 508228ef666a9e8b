/*
 * Per-board store for the roadmap view choice: a stream of the current mode, plus three writes
 * that set list mode, chart mode or the chart zoom.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import rx.Completable
import rx.Observable

interface DisplayModeLocalDataSource {
    fun displayMode(boardId: Long): Observable<RoadmapDisplayMode>
    fun setDisplayModeList(boardId: Long): Completable
    fun setDisplayModeChart(boardId: Long): Completable
    fun setChartMode(boardId: Long, chartMode: RoadmapDisplayMode.ChartDisplayMode): Completable
}
