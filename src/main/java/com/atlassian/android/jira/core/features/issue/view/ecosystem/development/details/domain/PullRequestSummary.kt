/*
 * Pairs a pull request's status string with when it last changed.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import org.joda.time.DateTime

data class PullRequestSummary(
    val status: String,
    val lastUpdated: DateTime
)
