/*
 * Holds an icon's URL and alt text, either of which may be null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

data class DbIssueExtensionIcon(
    val url: String?,
    val alt: String?
)
