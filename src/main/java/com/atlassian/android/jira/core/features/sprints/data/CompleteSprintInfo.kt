/*
 * Immutable snapshot for completing a sprint on a board: issue counts by completion state, where
 * unfinished issues may go, their default destination, and two availability flags.
 */
package com.atlassian.android.jira.core.features.sprints.data

data class CompleteSprintInfo(
    val rapidViewId: Long,
    val sprint: Sprint,
    val completeIssues: Int,
    val incompleteIssues: Int,
    val partiallyCompleteIssues: Int,
    val incompleteIssueDestinations: List<SprintIdentifier>,
    val defaultIncompleteIssueDestination: SprintIdentifier,
    val hasDestinationSprints: Boolean,
    val canCreateSprint: Boolean
)
