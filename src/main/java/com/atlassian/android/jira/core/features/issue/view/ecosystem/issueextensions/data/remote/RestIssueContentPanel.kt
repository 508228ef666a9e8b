/*
 * Remote content panel: name, frame reference, optional icon and tooltip, plus default-visibility
 * and native-apps flags.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestIssueContentPanel(
    val name: String,
    val iframe: RestIssueExtensionPanel,
    val icon: RestIssueExtensionIcon?,
    val type: String,
    val showByDefault: Boolean,
    val tooltip: String?,
    val jiraNativeAppsEnabled: Boolean
)
