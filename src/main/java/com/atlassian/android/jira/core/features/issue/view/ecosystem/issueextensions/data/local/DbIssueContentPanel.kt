/*
 * Groups a named panel with its embedded panel data, icon, type, optional tooltip and two display
 * flags.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

/**
 * Only tooltip may be null, and both flags must be passed because neither has a default.
 */
data class DbIssueContentPanel(
    val name: String,
    val iframe: DbIssueExtensionPanel,
    val icon: DbIssueExtensionIcon,
    val type: String,
    val tooltip: String?,
    val showByDefault: Boolean,
    val isJiraNativeAppsEnabled: Boolean
)
