/*
 * Describes one pull request: author, branch name, status text, reviewers, last update time and
 * link.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import org.joda.time.DateTime

data class PullRequest(
    val author: Author,
    val branchName: String,
    val name: String,
    val status: String,
    val reviewers: List<Reviewer>,
    val id: String,
    val lastUpdated: DateTime,
    val url: String
)
