/*
 * Contract the epic picker drives: the fragment collects epicState for display and calls the
 * search and selection methods from picker callbacks.
 */
package com.atlassian.android.jira.core.features.search.epic.presentation

import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import kotlinx.coroutines.flow.StateFlow

interface EpicPickerViewModel {
    val epicState: StateFlow<PickerViewModelState<FilterEpic>>

    fun epicSearch(query: String)

    fun addSelectedEpic(epic: FilterEpic)

    fun removeSelectedEpic(epic: FilterEpic)

    fun clearEpics()

    fun onCleared()
}
