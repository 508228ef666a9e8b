/*
 * Holds a board's reports overview as a list of per-report metadata entries.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data

data class ReportsOverview(val metadata: List<ReportsOverviewMetadata>)
