package com.atlassian.jira.feature.reports.charts

/**
 * The board whose reports are shown.
 */
data class ReportsBoardInfo(
    val id: Long,
    val type: String,
    val moduleKey: String,
    val isNextGen: Boolean
)
