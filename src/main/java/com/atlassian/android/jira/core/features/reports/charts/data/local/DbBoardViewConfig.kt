/*
 * Wraps a nullable current view config for one board view.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbBoardViewConfig(
    val currentViewConfig: DbBoardCurrentViewConfig?
)
