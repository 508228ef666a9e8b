/*
 * Int codes written to storage for display mode and chart zoom; renumbering them would change how
 * records already saved are read back.
 */
@file:JvmName("DbRoadmapDisplayModeKt")

package com.atlassian.android.jira.core.features.roadmap.data.local

internal const val ROADMAP_DISPLAY_MODE_LIST: Int = 0

internal const val ROADMAP_DISPLAY_MODE_CHART: Int = 1

internal const val ROADMAP_CHART_MODE_WEEKS: Int = 0

internal const val ROADMAP_CHART_MODE_MONTHS: Int = 1

internal const val ROADMAP_CHART_MODE_QUARTER: Int = 2
