/*
 * Pairs the roadmap's layout, list or chart, with the time scale the chart uses.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

data class RoadmapDisplayMode(
    val mode: Mode,
    val chartDisplayMode: ChartDisplayMode
) {
    enum class Mode {
        List, Chart
    }

    enum class ChartDisplayMode {
        Weeks,
        Months,
        Quarters
    }
}
