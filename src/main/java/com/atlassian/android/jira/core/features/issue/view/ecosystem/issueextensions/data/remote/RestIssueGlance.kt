/*
 * Holds one glance or context-panel entry from the remote payload, with its panel, icon, status
 * and dynamic content.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestIssueGlance(
    val name: String,
    val iframe: RestIssueExtensionPanel,
    val icon: RestIssueExtensionIcon,
    val content: String?,
    val type: String,
    val status: RestGlanceStatus?,
    val dynamicContent: RestGlanceDynamicContent?,
    val jiraNativeAppsEnabled: Boolean
)
