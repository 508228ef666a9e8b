/*
 * Contract the sprint picker fragment uses to run searches, change the sprint selection and
 * observe picker state, with onCleared exposed for callers to end work.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface SprintPickerViewModel {
    fun addSelectedSprint(sprint: SprintSuggestion)
    fun removeSelectedSprint(sprint: SprintSuggestion)
    fun clearSprints()
    fun sprintSearch(query: String)
    val sprintState: LiveData<PickerViewModelState<SprintSuggestion>>

    fun onCleared()
}
