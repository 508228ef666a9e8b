package com.atlassian.jira.feature.issue.view.screen.data

/**
 * The order in which the issue's activity (comments, history, worklogs) is listed.
 */
enum class ActivitySortOrder {
    NEWEST_FIRST,
    OLDEST_FIRST
}
