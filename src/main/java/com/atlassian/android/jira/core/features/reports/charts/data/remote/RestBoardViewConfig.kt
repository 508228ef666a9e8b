/*
 * Top-level result of getBoardViewConfig, whose current view config may be null.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestBoardViewConfig(
    val currentViewConfig: RestBoardCurrentViewConfig?
)
