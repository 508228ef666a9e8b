/*
 * One issue content panel: its iframe, icon, module type, optional tooltip and two display flags.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueContentPanel(
    val name: String,
    val iframe: IssueExtensionPanel,
    val icon: IssueExtensionIcon,
    val type: IssueExtensionModuleType,
    val tooltip: String?,
    val showByDefault: Boolean,
    val isJiraNativeAppsEnabled: Boolean
)
