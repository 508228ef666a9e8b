/*
 * Remote icon reference in which both the URL and the alt text are optional.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestIssueExtensionIcon(val url: String?, val alt: String?)
