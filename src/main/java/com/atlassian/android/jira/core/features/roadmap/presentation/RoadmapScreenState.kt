/*
 * Holds the roadmap screen's immutable state, which is replaced through copy; it starts as an
 * uninitialized roadmap shown as a weekly chart.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode

data class RoadmapScreenState(
    val roadmap: Lce<Roadmap> = Lce.Uninitialized,
    val isRefreshing: Boolean = false,
    val isRankingEnabled: Boolean = true,
    val isCreating: Boolean = false,
    val display: RoadmapDisplayMode = RoadmapDisplayMode(
        RoadmapDisplayMode.Mode.Chart,
        RoadmapDisplayMode.ChartDisplayMode.Weeks
    )
)

/**
 * True during a first load or a refresh over content; the view model's guard against overlapping
 * loads.
 */
val RoadmapScreenState.isLoading: Boolean
    get() = roadmap == Lce.Loading || isRefreshing
