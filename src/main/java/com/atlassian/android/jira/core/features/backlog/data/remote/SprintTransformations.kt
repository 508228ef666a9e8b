/*
 * Maps REST sprint payloads and sprint-completion payloads to the app's Sprint and
 * CompleteSprintInfo models, copying fields one to one. Both functions are member extensions, so a
 * caller needs a SprintTransformations instance in scope to use them. Nothing is computed or
 * filtered here; nested values are converted through imported helpers.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.toIncompleteIssueDestination
import com.atlassian.android.jira.core.features.sprints.data.toSprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.remote.RestSprint
import javax.inject.Inject

class SprintTransformations @Inject constructor() {

  /**
   * Copies the eight sprint fields unchanged; RestBacklogTransformer builds its sprints in the
   * same way from the backlog payload.
   */
  fun RestSprint.toAppModel(): Sprint {
    return Sprint(
      id = this.id,
      state = this.state,
      name = this.name,
      startDate = this.startDate,
      endDate = this.endDate,
      originBoardId = this.originBoardId,
      goal = this.goal,
      canUpdateSprint = this.canUpdateSprint
    )
  }

  /**
   * The nested sprint is converted with the imported toSprint, not this class's toAppModel. The
   * issue count fields are copied as they are. The list of incomplete issue destinations and the
   * default destination are each converted with toIncompleteIssueDestination.
   */
  fun RestCompleteSprintInfo.toAppModel(): CompleteSprintInfo {
    return CompleteSprintInfo(
      rapidViewId = this.rapidViewId,
      sprint = this.sprint.toSprint(),
      completeIssues = this.completeIssues,
      incompleteIssues = this.incompleteIssues,
      partiallyCompleteIssues = this.partiallyCompleteIssues,
      incompleteIssueDestinations = this.incompleteIssueDestinations
        .map { it.toIncompleteIssueDestination() },
      defaultIncompleteIssueDestination = this.defaultIncompleteIssueDestination
        .toIncompleteIssueDestination(),
      hasDestinationSprints = hasDestinationSprints,
      canCreateSprint = canCreateSprint
    )
  }
}
