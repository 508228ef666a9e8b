/*
 * Wraps an Issue with a cursor and a timestamp, both kept as strings.
 */
package com.atlassian.android.jira.core.features.home.domain

data class RecentIssues(
    val cursor: String,
    val issue: Issue,
    val timestamp: String
)
