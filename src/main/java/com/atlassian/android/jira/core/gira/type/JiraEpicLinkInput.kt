/*
 * Identifies the linked epic by its issue key as GraphQL input.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraEpicLinkInput(
    val issueKey: String,
)
