/*
 * Loads a project's issue types for a picker and publishes them as LiveData picker state.
 * Construction starts the load at once, from a loading state with no items and the given issue
 * type already selected. Each list the use case emits has subtasks dropped when asked and
 * duplicate names removed, and is then merged with the current selection. A failed flow switches
 * the state to an error. Every change goes through updateState, which reads the current value and
 * replaces it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.android.common.model.utils.ResultSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

internal class DefaultCreateIssueTypePickerViewModel(
    project: BasicProject,
    selectedIssueType: IssueType,
    private val excludeSubTasks: Boolean,
    private val getProjectIssueTypesUseCase: GetProjectIssueTypesUseCase
) : ViewModel(), CreateIssueTypePickerViewModel {
    /**
     * Holds a non-null value from construction on, which updateState relies on when it calls
     * requireValue.
     */
    private val _issueTypeState = MutableLiveData(
        PickerViewModelState(
            PickerState.Items(true, emptyList()),
            listOf(selectedIssueType)
        )
    )
    override val issueTypesState: LiveData<PickerViewModelState<IssueType>> = _issueTypeState

    private var subscriptions = CompositeSubscription()

    init {
        loadIssueTypesForProject(project)
    }

    private fun loadIssueTypesForProject(project: BasicProject) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared and state
        // updates run on the main thread.
        viewModelScope.launch {
            getProjectIssueTypesUseCase.execute(project.id, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
                .catch {
                    updateState {
                        // Only the picker state is replaced, so the selected items survive the
                        // error.
                        it.copy(PickerState.Error)
                    }
                }.collect {
                    val list = mutableListOf<IssueType>()
                    it.forEach {
                        // Example: with excludeSubTasks true, [Story, Sub-task] becomes [Story].
                        if (excludeSubTasks && it.isSubtask) return@forEach
                        list.add(it)
                    }
                    updateStateWithIssueTypes(list)
                }
        }
    }

    override fun onCleared() {
        subscriptions.clear()
    }

    internal fun updateStateWithIssueTypes(issueTypes: List<IssueType>) {
        // Keeps the first item for each name, so two types both named Task with different ids show
        // as one entry.
        val issueTypesWithoutDuplicates = issueTypes
            .distinctBy { it.name }
        updateState { currentState ->
            if (issueTypesWithoutDuplicates.isEmpty()) {
                currentState.copy(
                    PickerState.Empty()
                )
            } else {
                currentState.copy(
                    PickerState.Items(
                        false,
                        issueTypesWithoutDuplicates.mergeSelectableState(
                            currentState.selectedItems
                        )
                    )
                )
            }
        }
    }

    internal fun updateState(stateChange: (PickerViewModelState<IssueType>) -> PickerViewModelState<IssueType>) {
        // Reads and writes LiveData.value directly, so it must be called on the main thread.
        _issueTypeState.value = stateChange(_issueTypeState.requireValue())
    }
}
