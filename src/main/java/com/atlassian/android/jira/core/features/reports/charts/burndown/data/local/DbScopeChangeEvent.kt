/*
 * Records one issue's event, with its timestamp and type as strings, plus current and previous
 * scope, completion and remaining values.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbScopeChangeEvent(
    val timestamp: String,
    val issueKey: String,
    val issueSummary: String,
    val eventType: String,
    val scope: Double,
    val completion: Double,
    val remaining: Double,
    val prevCompletion: Double,
    val prevScope: Double,
    val prevRemaining: Double
)
