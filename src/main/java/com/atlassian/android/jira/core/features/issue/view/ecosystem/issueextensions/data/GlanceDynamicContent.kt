package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

/**
 * Dynamic data for the Glance.
 */
data class GlanceDynamicContent(
    val icon: IssueExtensionIcon?,
    val content: String?,
    val status: GlanceStatus?
)
