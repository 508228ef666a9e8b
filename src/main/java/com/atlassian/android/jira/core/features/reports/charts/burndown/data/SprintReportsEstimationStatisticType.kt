/*
 * Lists the estimation statistic kinds, each paired with a raw string value.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

enum class SprintReportsEstimationStatisticType(val rawValue: String) {
    STORY_POINTS("STORY_POINTS"),
    ISSUE_COUNT("ISSUE_COUNT"),
    UNKNOWN("")
}
