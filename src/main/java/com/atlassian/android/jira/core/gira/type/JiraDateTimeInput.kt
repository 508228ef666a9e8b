/*
 * Wraps a date-time already formatted as a string for GraphQL input.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraDateTimeInput(
    val formattedDateTime: String,
)
