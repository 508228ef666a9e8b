/*
 * Holds a chart's column width, header height and row height, in pixels.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

data class ChartMetrics(val gridSize: Int, val headerHeight: Int, val rowHeight: Int)
