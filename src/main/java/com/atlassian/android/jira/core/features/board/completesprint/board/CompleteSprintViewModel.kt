/*
 * Declares what a complete-sprint view model offers: state and one-shot status events for the
 * view, and handlers for the view's selections and submit. Two helpers map board data to sprint
 * identifiers, and one of them chooses which sprint the flow starts with.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.DisplayBoard

interface CompleteSprintViewModel {

    data class SprintCompletedError(val error: String?)

    sealed class CompleteSprintStatus {
        object Loading : CompleteSprintStatus()
        object Finished : CompleteSprintStatus()
        data class Error(val error: String?) : CompleteSprintStatus()
    }

    val completeSprintState: LiveData<CompleteSprintState>
    val completeSprintEvents: EventLiveData<CompleteSprintStatus>

    fun sprintSelected(sprint: SprintIdentifier)
    fun incompleteIssuesDestinationSelected(dest: SprintIdentifier)
    fun resetSprintInfo()
    fun completeBoardSprint(id: Long, incompleteIssueDestination: Long)
    fun onCleared()

}

internal fun BoardSprint.toSprintIdentifier() =
    SprintIdentifier(this.id, this.name)

/**
 * Uses the first sprint id in the board's selected filters, and otherwise the board's first
 * sprint. A filter naming a sprint that is absent from unfilteredBoard gives null and throws, as
 * does a board with no sprints.
 */
internal fun DisplayBoard.getSelectedSprint() = selectedFilters.sprintIds
    .firstOrNull()
    .let { sprintId ->
        if (sprintId != null) {
            unfilteredBoard.boardSprints
                .find { boardSprint -> boardSprint.id == sprintId }
        } else {
            unfilteredBoard.boardSprints.firstOrNull()
        }
    }
    ?: throw IllegalArgumentException("Could not find selected sprint, are you invoking complete sprint when the board doesn't have sprints?")
