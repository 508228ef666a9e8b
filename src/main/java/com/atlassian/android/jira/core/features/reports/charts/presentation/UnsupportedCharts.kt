package com.atlassian.android.jira.core.features.reports.charts.presentation

/**
 * Contains charts that are not currently supported.
 */
enum class UnsupportedCharts {
    AVERAGE_AGE_REPORT,
    BURNDOWN,
    BURNUP,
    CREATED_VS_RESOLVED,
    CUMULATIVE_FLOW_DIAGRAM,
    EPIC_BURNDOWN,
    EPIC_REPORT,
    RELEASE_BURNDOWN,
    SPRINT_REPORT,
    VERSION_REPORT,
}
