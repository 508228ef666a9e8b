/*
 * Holds an icon, text content and a status, any of which may be null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

data class DbGlanceDynamicContent(
    val icon: DbIssueExtensionIcon?,
    val content: String?,
    val status: DbGlanceStatus?
)
