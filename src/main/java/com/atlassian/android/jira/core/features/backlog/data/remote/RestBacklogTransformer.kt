/*
 * Turns a REST backlog response into the app's Backlog model, converting each sprint, issue and
 * nested issue detail into app types. The estimation field id is read once from the board's
 * estimation config and passed down to every issue conversion, where it selects the custom field
 * that holds the issue's estimate. The result is stamped with the current time from
 * DateTimeProvider. toModel is a member extension, so callers must have a transformer instance in
 * scope to call it.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogAssignee
import com.atlassian.android.jira.core.features.backlog.data.BacklogEpic
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueStatus
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueType
import com.atlassian.android.jira.core.features.backlog.data.BacklogPriority
import com.atlassian.android.jira.core.features.backlog.data.SprintIssues
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import javax.inject.Inject

class RestBacklogTransformer @Inject constructor(private val dateTimeProvider: DateTimeProvider) {

  fun RestBacklog.toModel(): Backlog {
    // partition keeps the response order in both lists; only the exact state "future" is split
    // out, so closed sprints end up in activeSprints alongside active ones.
    val (futureSprints, activeOrClosedSprints) = sprints.partition {
      it.state == "future"
    }
    // Null when there is no estimation config or it has no field; that null is passed to every
    // issue conversion.
    val estimationField = estimationConfig?.field?.fieldId

    return Backlog(
      futureSprints = futureSprints.map { it.toSprintIssues(estimationField) },
      activeSprints = activeOrClosedSprints.map { it.toSprintIssues(estimationField) },
      backlog = backlog.issues.map { it.toBacklogIssue(estimationField) },
      receivedDate = dateTimeProvider.now(),
      estimationFieldId = estimationField,
      board = board.issues.map { it.toBacklogIssue(estimationField) }
    )
  }

  /**
   * The same estimation field id is passed on to each issue in the sprint, so sprint issues and
   * backlog issues read their estimate from the same custom field.
   */
  private fun RestBacklogSprintIssues.toSprintIssues(estimationFiledId: String?): SprintIssues {
    return SprintIssues(
      sprint = Sprint(
        id = id,
        state = state,
        name = name,
        startDate = startDate,
        endDate = endDate,
        originBoardId = originBoardId,
        goal = goal,
        canUpdateSprint = canUpdateSprint
      ),
      issues = issues.map { it.toBacklogIssue(estimationFiledId) }
    )
  }

  /**
   * The estimate is the issue's custom field keyed by estimationFieldId, read as a number and
   * widened to Double; no custom fields or no matching entry gives a null estimate. Absent labels
   * become an empty set, so the labels value is never null.
   */
  private fun RestBacklogIssue.toBacklogIssue(estimationFieldId: String?): BacklogIssue =
    BacklogIssue(
      id = id,
      key = key,
      summary = summary,
      priority = priority?.toAppModel(),
      issueType = issueType.toAppModel(),
      project = BasicProjectImpl.from(project),
      epic = epic?.toAppModel(),
      status = status.toAppModel(),
      assignee = assignee?.toAppModel(),
      estimation = customFields?.get(estimationFieldId)
        ?.asNumber?.toDouble(),
      labels = labels ?: emptySet()
    )

  private fun RestBacklogPriority.toAppModel() = BacklogPriority(
    iconUrl = iconUrl
  )

  private fun RestBacklogIssueType.toAppModel() = BacklogIssueType(
    id = id,
    name = name,
    isSubtask = isSubtask,
    icon = iconUrl
  )

  /**
   * The numeric epic id is turned into a string, and only the colour's key is kept.
   */
  private fun RestBacklogEpic.toAppModel() = BacklogEpic(
    id = id.toString(),
    key = key,
    name = name,
    color = color.key
  )

  /**
   * Only the status category's key is kept as the category.
   */
  private fun RestBacklogStatus.toAppModel() = BacklogIssueStatus(
    id = id,
    name = name,
    category = statusCategory.key
  )

  /**
   * displayName and avatarUrl are stored under the app model's name and profilePicture fields.
   */
  private fun RestBacklogAssignee.toAppModel() = BacklogAssignee(
    name = displayName,
    profilePicture = avatarUrl,
    accountId = accountId
  )
}
