/*
 * Drives the epic picker used as a backlog filter. Text passed to epicSearch goes into queryFlow,
 * which is debounced and collected on a MainScope, and each query runs the use case and rewrites
 * epicState. During a search the picker shows loading over its previous items, then ends as Empty,
 * Items or Error. Selection changes rebuild the selection marks of the listed items, and add and
 * remove also report analytics. onCleared cancels the scope, after which queries are no longer
 * processed.
 */
package com.atlassian.android.jira.core.features.search.epic.presentation

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.search.backlogScreen
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState

import com.atlassian.kotlinx.coroutines.rx1.awaitFirst
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DefaultEpicFilterViewModel @Inject constructor(
    @Debounce private val debounceMillis: Long,
    private val getEpicForFilterUseCase: GetEpicForFilterUseCase,
    private val tracker: JiraUserEventTracker,
    private val backlogFilterTracker: BacklogFilterTracker,
) : EpicPickerViewModel {

    /**
     * All writes use update, so each new state is computed from the latest one; update may re-run
     * its lambda if another write happens in between.
     */
    private val _epicState = MutableStateFlow(PickerViewModelState<FilterEpic>())
    override val epicState: StateFlow<PickerViewModelState<FilterEpic>> = _epicState.asStateFlow()
    /**
     * Starts empty, so the collector has an initial query to search with; a StateFlow ignores a
     * value equal to its current one, so repeating the same text starts no new search.
     */
    private val queryFlow = MutableStateFlow<String>("")

    private val viewModelScope = MainScope()

    init {
        // collectLatest cancels a search still awaiting its result when a newer query arrives, so
        // an older result cannot overwrite a newer one.
        viewModelScope.launch {
            queryFlow
                .debounceAfterFirst(debounceMillis)
                .collectLatest(::performSearch)
        }
    }

    private suspend fun performSearch(query: String) {
        // Show loading while keeping the items already on screen
        _epicState.update { oldState ->
            val currentItems = ((oldState.pickerState as? PickerState.Items<FilterEpic>)?.selectableItems ?: emptyList())
            // If the previous state was not Items, such as Empty or Error, loading starts with an
            // empty list.
            oldState.copy(pickerState = PickerState.Items(isLoading = true, selectableItems = currentItems))
        }
        // Only the first list emitted is used; anything thrown by execute itself, such as the
        // issue-search version, is also captured in result.
        val result = runCatching { getEpicForFilterUseCase.execute(query).awaitFirst() }
            .onFailure { it.nonFatalOrThrow() }

        if (result.isSuccess) {
            val epics = result.getOrThrow()
            _epicState.update { currentState ->
                val newState = when {
                    epics.isEmpty() -> currentState.copy(pickerState = PickerState.Empty())
                    query.isNotEmpty() -> currentState.copy(
                        pickerState = PickerState.Items(
                            false,
                            mergeSelectableState(epics.filter { it.name.contains(query, true) }, currentState.selectedItems),
                        ),
                    )
                    else -> currentState.copy(
                        pickerState = PickerState.Items(
                            false,
                            mergeSelectableState(
                                epics,
                                currentState.selectedItems,
                            ),
                        ),
                    )
                }
                newState
            }
        }
        if (result.isFailure) {
            // The items shown while loading are dropped; selectedItems is left as it was.
            _epicState.update { it.copy(pickerState = PickerState.Error) }
        }
    }

    override fun addSelectedEpic(epic: FilterEpic) {
        trackFilterChangeUiEvent(true)
        // List plus appends even if the epic is already selected; minus in removeSelectedEpic
        // drops only the first equal element.
        updateSelectedEpics { it.selectedItems + epic }
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.EPIC)
    }

    override fun removeSelectedEpic(epic: FilterEpic) {
        trackFilterChangeUiEvent(false)
        updateSelectedEpics { it.selectedItems - epic }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.EPIC)
    }

    /**
     * Unlike add and remove, clearing sends no analytics events.
     */
    override fun clearEpics() = updateSelectedEpics { emptyList() }

    override fun epicSearch(query: String) {
        queryFlow.value = query
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * The new selection is computed from oldState inside update, so it is based on the latest
     * state rather than on a copy read earlier.
     */
    private fun updateSelectedEpics(selectedEpics: (PickerViewModelState<FilterEpic>) -> List<FilterEpic>) {
        _epicState.update { oldState ->
            oldState.copy(
                selectedItems = selectedEpics(oldState),
                pickerState = when (val pickerState = oldState.pickerState) {
                    is PickerState.Items -> {
                        // Removes the old selection marks but keeps the item order, then marks
                        // items again from the new selection.
                        val updatedList = pickerState.selectableItems.map { (item, _) -> item }
                        pickerState.copy(
                            selectableItems = mergeSelectableState(updatedList, selectedEpics(oldState)),
                        )
                    }
                    else -> PickerState.Empty()
                },
            )
        }
    }

    /**
     * Reports a click on the epic filter with an actionDirection of "selected" or "deselected".
     */
    private fun trackFilterChangeUiEvent(isEpicSelected: Boolean) {
        tracker.trackUIEvent(
            screen = backlogScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.FILTER),
            subjectId = "epicFilter",
            attributes = mapOf("actionDirection" to if (isEpicSelected) "selected" else "deselected"),
        )
    }
}
