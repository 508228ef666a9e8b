/*
 * Groups a repository's branches, commits and pull requests; its URL may be absent.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class Repository(
    val name: String,
    val url: String?,
    val branches: List<Branch>,
    val commits: List<Commit>,
    val pullRequests: List<PullRequest>
)
