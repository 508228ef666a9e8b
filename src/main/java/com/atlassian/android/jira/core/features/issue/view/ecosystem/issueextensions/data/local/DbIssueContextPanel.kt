/*
 * Describes a named panel with its panel data, icon and type, plus optional content, status and
 * dynamic content.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

/**
 * isJiraNativeAppsEnabled defaults to false, so callers may leave it out, unlike in
 * DbIssueContentPanel.
 */
data class DbIssueContextPanel(
    val name: String,
    val panel: DbIssueExtensionPanel,
    val icon: DbIssueExtensionIcon,
    val content: String?,
    val type: String,
    val status: DbGlanceStatus?,
    val dynamicContent: DbGlanceDynamicContent?,
    val isJiraNativeAppsEnabled: Boolean = false
)
