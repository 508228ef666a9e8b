/*
 * Contract the backlog uses to complete a sprint: observe completeSprintState and
 * completeSprintEvents, call sprintSelected to load info, optionally pick a destination, then call
 * completeBoardSprint; resetSprintInfo discards the loaded state.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintState
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

interface BacklogCompletedSprintInterface {
  val completeSprintEvents: EventLiveData<CompleteSprintStatus>

  val completeSprintState: LiveData<CompleteSprintState>
  fun sprintSelected(sprint: SprintIdentifier)
  fun incompleteIssuesDestinationSelected(dest: SprintIdentifier)
  fun completeBoardSprint(
    id: Long,
    incompleteIssueDestination: Long
  )

  fun resetSprintInfo()
}
