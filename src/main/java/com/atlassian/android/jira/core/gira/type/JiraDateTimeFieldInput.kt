/*
 * Pairs a field id with a date-time input for a GraphQL field update.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraDateTimeFieldInput(
    val fieldId: String,
    val dateTime: JiraDateTimeInput,
)
