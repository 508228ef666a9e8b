package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import org.joda.time.DateTime

/**
 * Represents a change to the sprint scope caused by an issue, with the values before and after it.
 */
data class ScopeChangeEvent(
    val timestamp: DateTime,
    val issueKey: String,
    val issueSummary: String,
    val eventType: ScopeChangeEventType,
    val scope: Double,
    val completion: Double,
    val remaining: Double,
    val prevCompletion: Double,
    val prevScope: Double,
    val prevRemaining: Double
)
