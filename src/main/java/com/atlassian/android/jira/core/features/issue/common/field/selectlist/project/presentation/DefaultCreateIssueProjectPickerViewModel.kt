/*
 * Backs a project picker for issue creation: it starts with the given project shown and selected,
 * and turns typed queries into searches whose results replace the list. projectSearch writes the
 * query into a state flow; a coroutine started in init passes it through debounceAfterFirst and,
 * for each value, marks the list as loading and then runs the search, cancelling any search still
 * running for an older query. Every state change goes through updateState, which applies a
 * function to the current LiveData value. Selecting a project rewrites the selection in state and,
 * only for a full Project, also dispatches an event carrying its issue types.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerViewModel.OnProjectSelectedEvent
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.domain.SearchProjectWithIssueTypesUseCase
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DefaultCreateIssueProjectPickerViewModel(
    initiallySelectedProject: BasicProject,
    @Debounce private val debounceMillis: Long,
    private val searchProjectWithIssueTypesUseCase: SearchProjectWithIssueTypesUseCase,
) : ViewModel(), CreateIssueProjectPickerViewModel {

    /**
     * Starts as a one-item list with the initial project already selected, so the picker has
     * something to show before any search result arrives.
     */
    private val _projectState = MutableLiveData(
        PickerViewModelState<BasicProject>(
            pickerState = PickerState.Items(
                selectableItems = listOf(
                    SelectableState(
                        item = initiallySelectedProject,
                        isSelected = true,
                    ),
                ),
            ),
            selectedItems = listOf(initiallySelectedProject),
        ),
    )

    override val projectState: LiveData<PickerViewModelState<BasicProject>> = _projectState

    override val onProjectSelectedEvents = createEvent<OnProjectSelectedEvent>()

    /**
     * Holds the latest query; because a StateFlow emits its current value to a new collector, the
     * init coroutine receives the empty query as soon as it starts collecting, and setting an
     * equal query again emits nothing.
     */
    private val queryFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // collectLatest cancels the running performSearch when a newer query arrives, so only
            // the latest query's results reach the state.
            queryFlow
                .debounceAfterFirst(debounceMillis)
                .collectLatest { performSearch(query = it) }
        }
    }

    private suspend fun newProjectSearch(query: String) {
        // Fatal errors are rethrown, all others end up in the error state
        val result = try {
            Result.success(searchProjectWithIssueTypesUseCase.searchProjects(query))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        result.onSuccess { projects ->
            updateState { currentState ->
                when {
                    // No matches switches to the Empty state while selectedItems is kept, so the
                    // selection survives a search with no results.
                    projects.isEmpty() -> {
                        currentState.copy(
                            pickerState = PickerState.Empty(),
                        )
                    }
                    else -> {
                        // Results are merged with the current selection by id, so a selected
                        // project that comes back in the results shows as selected; isLoading
                        // false clears the flag set by performSearch.
                        currentState.copy(
                            pickerState = PickerState.Items(
                                isLoading = false,
                                selectableItems = mergeSelectableState(
                                    projects,
                                    currentState.selectedItems,
                                    List<BasicProject>::containsById,
                                ),
                            ),
                        )
                    }
                }
            }
        }.exceptionOrNull()?.let {
            // On failure only pickerState changes to Error; the selection is kept but the
            // previously shown items are dropped.
            updateState { currentState ->
                currentState.copy(
                    pickerState = PickerState.Error,
                )
            }
        }
    }

    override fun projectSearch(query: String) {
        queryFlow.value = query
    }

    override fun setSelectedProject(selectedProject: BasicProject) {
        setSelectedProjectInState(selectedProject)

        // A BasicProject that is not a Project, such as the initially selected one, only updates
        // the state and dispatches no event.
        if (selectedProject is Project) {
            onProjectSelectedEvents.dispatch(
                OnProjectSelectedEvent(
                    project = selectedProject,
                    issueTypes = selectedProject.issueTypes,
                ),
            )
        }
    }

    private suspend fun performSearch(query: String) {
        // Keeps the items already shown while loading; from the Empty or Error state the list
        // becomes empty instead.
        updateState { currentState ->
            currentState.copy(
                pickerState = PickerState.Items(
                    isLoading = true,
                    selectableItems = (currentState.pickerState as? PickerState.Items)?.selectableItems
                        ?: emptyList(),
                ),
            )
        }

        newProjectSearch(query = query)
    }

    private fun setSelectedProjectInState(project: BasicProject) {
        updateState { currentState ->
            val projects = listOf(project)
            currentState.copy(
                pickerState = when (currentState.pickerState) {
                    is PickerState.Items -> {
                        val items = currentState.pickerState
                        // The new project replaces the whole selection, and isLoading is carried
                        // over so a search still in flight keeps showing as loading.
                        items.copy(
                            isLoading = items.isLoading,
                            selectableItems = mergeSelectableState(
                                items.selectableItems.map { it.item },
                                listOf(project),
                                List<BasicProject>::containsById,
                            ),
                        )
                    }
                    else -> PickerState.Empty()
                },
                selectedItems = projects,
            )
        }
    }

    private fun updateState(stateChange: (PickerViewModelState<BasicProject>) -> PickerViewModelState<BasicProject>) {
        // setValue needs the main thread; viewModelScope runs on it, so callers from the UI and
        // from the search coroutine share one thread. If the value were null it stays null and
        // stateChange is not called.
        _projectState.value = _projectState.value?.let(stateChange)
    }
}
