/*
 * Lists five time buckets from today to over a month ago, each with a camelCase string.
 */
package com.atlassian.android.jira.core.features.home.domain

enum class RecentIssuesTimeGrouping(val grouping: String) {
    TODAY("today"),
    YESTERDAY("yesterday"),
    LAST_WEEK("inTheLastWeek"),
    LAST_MONTH("inTheLastMonth"),
    MORE_THAN_MONTH_AGO("moreThanAMonthAgo")
}
