/*
 * Pairs a field id with an epic link input for a GraphQL field update.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraEpicLinkFieldInput(
    val fieldId: String,
    val epicLink: JiraEpicLinkInput,
)
