/*
 * Wraps a date already formatted as a string for GraphQL input.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraDateInput(
    val formattedDate: String,
)
