/*
 * Reads a board's roadmap, ranks issues relative to one another, and stores and reads a board's
 * display mode. Writes return Completable; reads return Observable, with getRoadmap's ResultSource
 * choosing between cache and network.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

import com.atlassian.android.common.model.utils.ResultSource

import rx.Completable
import rx.Observable

interface RoadmapRepository {
    fun getRoadmap(boardId: Long, source: ResultSource): Observable<Roadmap>

    fun rankBefore(issueId: Long, relativeId: Long): Completable

    fun rankAfter(issueId: Long, relativeId: Long): Completable

    fun setDisplayModeList(boardId: Long): Completable
    fun setDisplayModeChart(boardId: Long): Completable
    fun setChartMode(boardId: Long, chartMode: RoadmapDisplayMode.ChartDisplayMode): Completable
    fun displayMode(boardId: Long): Observable<RoadmapDisplayMode>
}
