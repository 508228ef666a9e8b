/*
 * Immutable wrapper around the chart row items, which ChartsLineItemKt helpers query.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

data class ChartsState(
    val items: List<ChartsLineItem>
) {
}
