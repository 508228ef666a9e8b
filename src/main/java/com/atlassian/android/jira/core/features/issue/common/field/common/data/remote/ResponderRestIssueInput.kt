package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

/**
 * Mirror of rest IssueInput body
 */
data class ResponderRestIssueInput(
    val update: Map<String, Any?> = emptyMap()
)
