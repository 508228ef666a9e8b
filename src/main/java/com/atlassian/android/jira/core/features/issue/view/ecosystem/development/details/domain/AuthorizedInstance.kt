/*
 * Bundles a named instance and its base URL with its repositories, build providers and a separate
 * pull request list.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class AuthorizedInstance(
    val name: String,
    val baseUrl: String,
    val repositories: List<Repository>,
    val buildProviders: List<BuildProvider>,
    val danglingPullRequest: List<PullRequest>
)
