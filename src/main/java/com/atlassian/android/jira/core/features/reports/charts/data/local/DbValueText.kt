/*
 * Pairs a Double value with a non-null text string.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbValueText(
    val value: Double,
    val text: String
)
