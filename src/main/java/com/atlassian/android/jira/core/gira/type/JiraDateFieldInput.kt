/*
 * Pairs a field id with a date input for a GraphQL field update.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraDateFieldInput(
    val fieldId: String,
    val date: JiraDateInput,
)
