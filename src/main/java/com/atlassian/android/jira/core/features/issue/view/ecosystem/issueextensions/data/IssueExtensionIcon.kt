/*
 * Issue extension icon; both the URL and alt text are nullable.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueExtensionIcon(
    val url: String?,
    val alt: String?
)
