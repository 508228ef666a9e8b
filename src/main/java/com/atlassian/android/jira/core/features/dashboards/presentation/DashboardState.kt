/*
 * Holds issue tables keyed by string, plus an optional error.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

data class DashboardState(val gadgetIssues: Map<String, DashboardItem.IssueTable>,
                                   val error: Throwable?)
