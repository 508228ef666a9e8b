package com.atlassian.android.jira.core.features.board.completesprint.board

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

interface CompleteSprintViewModel {

    data class SprintCompletedError(val error: String?)

    sealed class CompleteSprintStatus {
        object Loading : CompleteSprintStatus()
        object Finished : CompleteSprintStatus()
        /**
         * The message may be null, so the UI needs its own fallback text.
         */
        data class Error(val error: String?) : CompleteSprintStatus()
    }

    val completeSprintState: LiveData<CompleteSprintState>
    val completeSprintEvents: EventLiveData<CompleteSprintStatus>

    fun sprintSelected(sprint: SprintIdentifier)
    fun incompleteIssuesDestinationSelected(dest: SprintIdentifier)
    fun resetSprintInfo()
    /**
     * Takes the sprint id to complete and the sprint id that should receive incomplete issues.
     */
    fun completeBoardSprint(id: Long, incompleteIssueDestination: Long)
    fun onCleared()

}
