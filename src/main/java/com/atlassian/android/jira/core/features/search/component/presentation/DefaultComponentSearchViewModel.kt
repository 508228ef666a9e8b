/*
 * Drives a component picker by feeding typed queries and project changes into a shared flow. The
 * flow is debounced, and each query that survives runs a search against the first selected
 * project, with a newer query cancelling an older search still in progress. Loading, results and
 * errors are all written into one state flow that holds the picker state and the selected
 * projects. Selection edits update the selected list and the checked marks on the items currently
 * shown. No search runs until onSelectedProjectsChanged has supplied at least one project.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.search.component.data.Component
import com.atlassian.android.jira.core.features.search.component.data.SearchComponentsUseCase
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class DefaultComponentSearchViewModel @Inject constructor(private val searchComponentsUseCase: SearchComponentsUseCase, private val errorEventLogger: ErrorEventLogger, @param:Debounce private val debounceMillis: Long) : ViewModel(), ComponentSearchViewModel {
    /**
     * Starts with a default picker state and no selected projects, so every query is ignored until
     * projects are set.
     */
    private val _componentState = MutableStateFlow(ComponentSearchState(PickerViewModelState(), listOf()))

    /**
     * With no replay or buffer, emit suspends until the collector takes the value, which is why
     * each emit is launched in viewModelScope.
     */
    private val componentQueryFlow = MutableSharedFlow<String>()

    override val componentState = _componentState

    init {
        viewModelScope.launch {
            componentQueryFlow
                .debounce(debounceMillis)
                .collectLatest { query -> performSearch(query) }
        }
    }

    fun onSelectedProjectsChanged(projects: List<BasicProject>) {
        _componentState.value = _componentState.value.copy(selectedProjects = projects)
        // reload the data if changing projects
        viewModelScope.launch {
            // An empty query reruns the search for the new first project. It passes through the
            // debounce, so typing right after a project change collapses into the last value.
            componentQueryFlow.emit("")
        }
    }

    override fun componentSelected(component: Component) {
        // Appends the component after the existing selection, keeping selection order.
        updateSelectedComponents { viewState ->
            viewState.componentPickerState.selectedItems + component
        }
    }

    override fun selectedComponentRemoved(component: Component) {
        updateSelectedComponents { viewState ->
            viewState.componentPickerState.selectedItems.toMutableList().apply {
                // Matches by id rather than equality and removes every entry with that id.
                removeAll { it.id == component.id }
            }
        }
    }

    override fun componentsCleared() {
        updateSelectedComponents { emptyList() }
    }

    override fun componentSearch(query: String) {
        viewModelScope.launch {
            componentQueryFlow.emit(query)
        }
    }

    private suspend fun performSearch(query: String) {
        if (hasValidProjectSelection) {
            setLoadingState()
            searchComponents(query)
        }
    }

    private suspend fun searchComponents(query: String) {
        // Only the first selected project is searched, and its id is passed as a string.
        val projectId = _componentState.value.selectedProjects.first().id.toString()
        val result = try {
            Result.success(searchComponentsUseCase.execute(projectId, query))
        } catch (e: Throwable) {
            // Whatever nonFatalOrThrow returns becomes a failure result handled below.
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onSuccess { components -> updateStateWithSearchResults(components) }
            .onFailure { throwable ->
                errorEventLogger.logError(throwable, "Error loading components on issue search")
                // The picker switches to Error while the selected items stay untouched.
                updateState { viewState ->
                    viewState.copy(
                        componentPickerState = viewState.componentPickerState.copy(
                            pickerState = PickerState.Error
                        )
                    )
                }
            }
    }

    private val hasValidProjectSelection: Boolean
        get() = _componentState.value.selectedProjects.isNotEmpty()

    private fun setLoadingState() {
        // Keeps the items already shown while loading, so the list does not blank out. If the
        // previous state was not Items, for example Empty, Error or the initial state, loading
        // starts with an empty list.
        updateState { viewState ->
            viewState.copy(
                componentPickerState = viewState.componentPickerState.copy(
                    pickerState = PickerState.Items(isLoading = true, selectableItems = (viewState.componentPickerState.pickerState as? PickerState.Items)?.selectableItems ?: emptyList())
                )
            )
        }
    }

    private fun updateStateWithSearchResults(components: List<Component>) {
        updateState { viewState ->
            if (components.isEmpty()) {
                viewState.copy(
                    componentPickerState = viewState.componentPickerState.copy(
                        pickerState = PickerState.Empty()
                    )
                )
            } else {
                // Each result is marked selected when the selection holds a component with the
                // same id. For example, results A and B with selection [B] mark only B.
                viewState.copy(
                    componentPickerState = viewState.componentPickerState.copy(
                        pickerState = PickerState.Items(
                            isLoading = false,
                            selectableItems = mergeSelectableState(
                                components,
                                viewState.componentPickerState.selectedItems,
                                List<Component>::containsById
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The lambda is invoked twice with the same viewState, once for selectedItems and once for
     * re-marking, so it must give the same list both times.
     */
    private fun updateSelectedComponents(updatedComponents: (ComponentSearchState) -> List<Component>) {
        updateState { viewState ->
            viewState.copy(
                componentPickerState = viewState.componentPickerState.copy(
                    selectedItems = updatedComponents(viewState),
                    pickerState = if (viewState.componentPickerState.pickerState is PickerState.Items) {
                        // Re-marks the visible items against the new selection without changing
                        // which items are shown.
                        val pickerState = viewState.componentPickerState.pickerState
                        pickerState.copy(
                            selectableItems = mergeSelectableState(
                                pickerState.selectableItems.map { it.item },
                                updatedComponents(viewState),
                                List<Component>::containsById
                            )
                        )
                    } else {
                        // Any non-Items state, including Error, collapses to Empty after a
                        // selection change.
                        PickerState.Empty()
                    }
                )
            )
        }
    }

    private fun updateState(stateChanges: (ComponentSearchState) -> ComponentSearchState) {
        // Every state change except the project update in onSelectedProjectsChanged goes through
        // this read-transform-replace step.
        _componentState.value = stateChanges(_componentState.value)
    }
}
