package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

/**
 * Remote payload carrying an issue's glances and content panels together.
 */
data class RestIssueExtensions(
    val glances: List<RestIssueGlance>,
    val contentPanels: List<RestIssueContentPanel>
)
