package com.atlassian.android.jira.core.features.issue.servicedesk

/**
 * Holds time data.
 *
 * @property iso8601 the time formatted in iso8601
 * @property jira the time formatted as JIRA on the web would
 * @property friendly the user displayed friendly format time
 * @property epochMillis the time in milliseconds
 *
 */
data class ServiceDeskTime(
    val iso8601: String,
    val jira: String,
    val friendly: String,
    val epochMillis: Long
)
