/*
 * Contract the assignee picker fragment drives: it reads assigneeState for rendering and calls the
 * search and selection methods in response to user input.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation

import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import kotlinx.coroutines.flow.StateFlow

interface AssigneePickerViewModel {

    val assigneeState: StateFlow<PickerViewModelState<SearchAssignee>>

    fun assigneeSearch(query: String)

    fun addSelectedAssignee(assignee: SearchAssignee)

    fun removeSelectedAssignee(assignee: SearchAssignee)

    fun clearAssignees()

    fun onCleared()

}
