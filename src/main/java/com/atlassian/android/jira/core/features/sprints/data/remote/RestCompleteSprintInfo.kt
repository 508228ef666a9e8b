/*
 * Holds completion info for one sprint on one board: issue counts by completion status, the
 * sprints incomplete issues can move to, and a default target.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

data class RestCompleteSprintInfo(
    val rapidViewId: Long,
    val sprint: RestSprint,
    val completeIssues: Int,
    val incompleteIssues: Int,
    val partiallyCompleteIssues: Int,
    val incompleteIssueDestinations: List<RestSprintIdentifier>,
    val defaultIncompleteIssueDestination: RestSprintIdentifier,
    val hasDestinationSprints: Boolean,
    val canCreateSprint: Boolean
)
