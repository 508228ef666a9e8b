/*
 * Pairs a Double value with a text string, and data-class equality compares both.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class ValueText(
    val value: Double,
    val text: String
)
