/*
 * Pairs a numeric value with its text form, used for estimated and completed figures.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestValueText(
    val value: Double,
    val text: String
)
