/*
 * Holds a locally stored reports overview as a list of report metadata entries.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data.local

data class DbReportsOverview(val metadata: List<DbReportsOverviewMetadata>)
