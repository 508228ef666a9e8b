/*
 * Pull request count and nullable update time, plus one PullRequestState, its own count and an
 * open flag.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallPullRequestInfo(
    val count: Int,
    val lastUpdated: DateTime?,
    val stateCount: Int,
    val state: PullRequestState,
    val isOpen: Boolean
)
