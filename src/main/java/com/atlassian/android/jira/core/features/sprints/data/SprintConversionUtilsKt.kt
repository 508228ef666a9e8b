/*
 * Converts REST sprint payloads into domain objects, and REST or domain sprints into DbSprint
 * rows. The database conversions also take a receivedDate, which is stored as its toString() text.
 * Nested sprints and destinations are converted with the same helpers.
 */
@file:JvmName("SprintConversionUtilsKt")

package com.atlassian.android.jira.core.features.sprints.data

import com.atlassian.android.jira.core.features.backlog.data.local.DbSprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.remote.RestSprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestSprintIdentifier
import org.joda.time.DateTime

/**
 * Each listed destination, and the default one, becomes a SprintIdentifier that keeps only its id
 * and name.
 */
fun RestCompleteSprintInfo.toCompleteSprintInfo(): CompleteSprintInfo =
    CompleteSprintInfo(rapidViewId, sprint.toSprint(), completeIssues, incompleteIssues,
        partiallyCompleteIssues, incompleteIssueDestinations.map { it.toIncompleteIssueDestination() },
        defaultIncompleteIssueDestination.toIncompleteIssueDestination(), hasDestinationSprints, canCreateSprint)

fun RestSprintIdentifier.toIncompleteIssueDestination(): SprintIdentifier = SprintIdentifier(id, name)

fun RestSprint.toSprint(): Sprint =
    Sprint(id, state, name, startDate, endDate, originBoardId, goal, canUpdateSprint)

fun RestSprint.toDbSprint(receivedDate: DateTime): DbSprint =
    DbSprint(id, state, name, receivedDate.toString(), startDate, endDate, originBoardId, goal, canUpdateSprint)

/**
 * Uses the same argument order as the REST overload, so a sprint and the REST sprint it came from
 * give equal rows for one date.
 */
fun Sprint.toDbSprint(receivedDate: DateTime): DbSprint =
    DbSprint(id, state, name, receivedDate.toString(), startDate, endDate, originBoardId, goal, canUpdateSprint)
