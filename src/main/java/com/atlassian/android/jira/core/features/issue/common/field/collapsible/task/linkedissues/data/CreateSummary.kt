/*
 * State behind the link summary screen: the link types, whether to show onboarding, the issues
 * chosen for linking and the current error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

data class CreateSummary(
    val issueLinkTypes: IssueLinkTypes = IssueLinkTypes(),
    val showOnBoarding: Boolean = false,
    val linkedIssues: List<LinkableIssue> = emptyList(),
    val error: IssueLinksError? = null
)
