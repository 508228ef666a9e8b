/*
 * Locally stored glance record that combines panel, icon, optional content, status and dynamic
 * content.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

/**
 * isJiraNativeAppsEnabled defaults to false when the caller omits it.
 */
data class DbIssueGlance(
    val name: String,
    val panel: DbIssueExtensionPanel,
    val icon: DbIssueExtensionIcon,
    val content: String?,
    val type: String,
    val status: DbGlanceStatus?,
    val dynamicContent: DbGlanceDynamicContent?,
    val isJiraNativeAppsEnabled: Boolean = false
)
