/*
 * Drives a project picker for issue search, exposing picker state and a recent-projects list as
 * LiveData. Queries pushed through projectSearch go into a state flow that is debounced and
 * collected with collectLatest, so a newer query cancels a search still in flight. Each search
 * first marks the picker as loading, then replaces it with items, an empty state or an error.
 * Selection changes rebuild the selectable items from the current results and the new selection.
 * All state changes go through updateState, which applies a copy transform to the current picker
 * value.
 */
package com.atlassian.android.jira.core.features.search.project.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.jira.core.features.search.project.FetchRecentProjectsUseCase
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectPickerStore
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState

import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DefaultIssueSearchProjectPickerViewModel @Inject constructor(
    @Debounce private val debounceMillis: Long,
    private val projectStore: ProjectPickerStore,
    private val fetchRecentProjectsUseCase: FetchRecentProjectsUseCase
) : ViewModel(), IssueSearchProjectPickerViewModel {

    /**
     * Starts with a default state so updateState always has a value to transform.
     */
    private val _projectState = MutableLiveData<PickerViewModelState<BasicProject>>().apply {
        value = PickerViewModelState<BasicProject>()
    }

    private val _recentProjects = MutableLiveData<List<BasicProject>>().apply {
        value = emptyList()
    }

    /**
     * Starts empty, so the first collected value runs an empty-query search. A state flow also
     * skips a value equal to its current one, so sending the same query again does not search
     * again.
     */
    private val queryFlow = MutableStateFlow("")
    override val projectState: LiveData<PickerViewModelState<BasicProject>> = _projectState
    override val recentProjects: LiveData<List<BasicProject>> = _recentProjects

    init {
        viewModelScope.launch {
            queryFlow.debounceAfterFirst(debounceMillis).collectLatest(::performSearch)
        }
        viewModelScope.launch {
            // This stream is separate from the use case used for empty queries. Its errors are
            // swallowed, and the last published list stays in place.
            projectStore.recentProjects().asFlow()
                .catch { }
                .collect { projects -> _recentProjects.value = projects }
        }
    }

    override fun projectSearch(query: String) {
        queryFlow.value = query
    }

    /**
     * List plus appends, so adding a project that is already selected gives a duplicate entry.
     * Removal below drops only the first equal entry.
     */
    override fun addSelectedProject(project: BasicProject) {
        updateSelectedProjects { vm ->
            vm.selectedItems + project
        }
    }

    override fun removeSelectedProject(project: BasicProject) {
        updateSelectedProjects { vm ->
            vm.selectedItems - project
        }
    }

    override fun clearSelectedProject() {
        updateSelectedProjects {
            emptyList()
        }
    }

    private suspend fun newProjectSearch(query: String) {
        // An empty query shows the recently viewed projects
        val result = try {
            Result.success(
                if (query.isEmpty()) {
                    fetchRecentProjectsUseCase.execute()
                } else {
                    projectStore.searchProjects(query).await()
                }
            )
        } catch (e: Throwable) {
            // Failures that pass through nonFatalOrThrow end up as the Error picker state below.
            Result.failure(e.nonFatalOrThrow())
        }
        result.onSuccess { projects ->
            updateState {
                // An empty recent list is shown as Empty, the same as an empty search result.
                if (projects.isEmpty()) {
                    copy(pickerState = PickerState.Empty())
                } else {
                    copy(
                        pickerState = PickerState.Items(
                            isLoading = false,
                            selectableItems = mergeSelectableState(
                                searchResults = projects,
                                selected = selectedItems
                            )
                        )
                    )
                }
            }
        }.onFailure {
            updateState {
                copy(pickerState = PickerState.Error)
            }
        }
    }

    private suspend fun performSearch(query: String) {
        updateState {
            copy(
                pickerState = PickerState.Items(
                    isLoading = true,
                    selectableItems = (pickerState as? PickerState.Items<BasicProject>)?.selectableItems.orEmpty()
                )
            )
        }
        newProjectSearch(query)
    }

    private fun updateSelectedProjects(
        selectedProjects: (PickerViewModelState<BasicProject>) -> List<BasicProject>
    ) {
        updateState {
            val newSelectedProjects = selectedProjects(this)
            // Only an Items state keeps its results. From Empty or Error, any selection change
            // leaves the picker Empty; for example, selecting while in Error gives Empty with one
            // selected item.
            copy(
                pickerState = (pickerState as? PickerState.Items<BasicProject>)?.let { items ->
                    items.copy(
                        selectableItems = mergeSelectableState(
                            searchResults = items.selectableItems.map { it.item },
                            selected = newSelectedProjects
                        )
                    )
                } ?: PickerState.Empty(),
                selectedItems = newSelectedProjects
            )
        }
    }

    private fun updateState(
        stateChange: PickerViewModelState<BasicProject>.() -> PickerViewModelState<BasicProject>
    ) {
        // Each transform reads and writes the same LiveData value, so updates apply in the order
        // the calls are made.
        _projectState.value = _projectState.value?.stateChange()
    }

    public override fun onCleared() {}
}
