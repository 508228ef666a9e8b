/*
 * Chart contents: bar rows, a today value, metrics and titles; Empty has -1 in every numeric
 * field.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

data class ChartData(
    val items: List<AdapterItem>,
    val today: Float,
    val metrics: ChartMetrics,
    val titles: List<String>
) {
    companion object {
        val Empty = ChartData(emptyList(), -1f, ChartMetrics(-1, -1, -1), emptyList())
    }
}
