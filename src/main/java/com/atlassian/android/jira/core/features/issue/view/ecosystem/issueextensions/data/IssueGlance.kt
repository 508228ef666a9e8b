/*
 * Bundles what a single glance needs: its name, the panel it opens, icon, content, module type,
 * status and optional dynamic content; unlike its panel, it is not Serializable.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueGlance(
    val name: String,
    val panel: IssueExtensionPanel,
    val icon: IssueExtensionIcon,
    val content: String,
    val type: IssueExtensionModuleType,
    val status: GlanceStatus,
    val dynamicContent: GlanceDynamicContent?,
    val isJiraNativeAppsEnabled: Boolean
)
