/*
 * Stored view state for a roadmap: list or chart, plus the chart zoom, each kept as a plain Int
 * code.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

data class DbRoadmapDisplayMode(@RoadmapDisplayModeValues val displayMode: Int,
                                @ChartDisplayModeValues val chartMode: Int)
