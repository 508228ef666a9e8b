/*
 * Holds a named branch with its pull request summaries and two nullable links.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class Branch(
    val name: String,
    val url: String?,
    val pullRequests: List<PullRequestSummary>,
    val createPullRequestUrl: String?
)
