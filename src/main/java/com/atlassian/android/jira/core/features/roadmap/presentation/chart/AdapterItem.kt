/*
 * One chart row: a bar, with its leading and trailing spacing in grid cells.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

data class AdapterItem(
    val startSpacing: Int,
    val endSpacing: Int,
    val bar: BarData
)
