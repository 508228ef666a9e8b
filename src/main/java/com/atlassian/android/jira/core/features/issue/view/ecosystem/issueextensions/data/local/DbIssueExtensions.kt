package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

/**
 * All Issue Extensions
 */
data class DbIssueExtensions(
    val contextPanels: List<DbIssueContextPanel>,
    val contentPanels: List<DbIssueContentPanel>,
    val hasBlockedAddons: Boolean?
)
