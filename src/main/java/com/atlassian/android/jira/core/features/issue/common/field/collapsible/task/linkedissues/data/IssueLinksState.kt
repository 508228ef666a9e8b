package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

/**
 * Defaults: issueId -1, empty key, not creating, no error, nested states at their defaults.
 */
data class IssueLinksState(
    val issueId: Long = -1L,
    val issueKey: String = "",
    val isCreating: Boolean = false,
    val displayState: IssueLinksDisplayState = IssueLinksDisplayState(),
    val createSummary: CreateSummary = CreateSummary(),
    val createIssueSearch: IssueSearch = IssueSearch(),
    val error: IssueLinksError? = null
)
