package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

/**
 * Remote payload carrying an issue's glances, context panels and content panels together, and
 * whether some of the issue's apps are blocked.
 */
data class RestIssueExtensions(
    val glances: List<RestIssueGlance>,
    val contentPanels: List<RestIssueContentPanel>,
    val contextPanels: List<RestIssueGlance> = emptyList(),
    val hasBlockedAddons: Boolean? = null
)
