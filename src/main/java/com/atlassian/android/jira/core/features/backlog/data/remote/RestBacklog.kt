/*
 * Holds the REST backlog response: backlog and board issue results, issues for each sprint, and an
 * optional estimation config.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklog(
    val backlog: RestBacklogIssueResult,
    val sprints: List<RestBacklogSprintIssues>,
    val board: RestBacklogIssueResult,
    val estimationConfig: RestEstimationConfig?
)
