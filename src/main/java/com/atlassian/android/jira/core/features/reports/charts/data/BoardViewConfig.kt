/*
 * Wraps an optional BoardCurrentViewConfig, so the current view may be absent.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class BoardViewConfig(
    val currentViewConfig: BoardCurrentViewConfig?
)
