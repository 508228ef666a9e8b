/*
 * Pairs activity rows with recent issue rows as one read result.
 */
package com.atlassian.android.jira.core.features.home.data

data class DbActivitiesWithIssues(
    val activity: List<DbActivities>,
    val recentIssues: List<DbRecentIssues>
)
