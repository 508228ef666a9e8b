/*
 * Drives the sprint picker. Queries written to a state flow go through debounceAfterFirst with the
 * injected delay and are collected with collectLatest, so a newer query cancels a search still in
 * progress. Each search first marks the list as loading while keeping the rows already shown, then
 * sets the results, Empty or Error. Selection changes rewrite both the selected list and the
 * selected flags of the shown rows, and add and remove also send analytics. All state lives in one
 * LiveData changed only through updateState, on a MainScope that onCleared cancels.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState

import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DefaultSprintPickerViewModel @Inject constructor(
    @Debounce private val debounceMillis: Long,
    private val getSprintUseCase: GetSprintUseCase,
    private val tracker: JiraUserEventTracker,
    private val backlogFilterTracker: BacklogFilterTracker
) : ViewModel(), SprintPickerViewModel {
    /**
     * The starting value is needed because updateState maps the current value with `?.let`, so a
     * null value would stay null and every update would be lost.
     */
    private val _sprintState = MutableLiveData<PickerViewModelState<SprintSuggestion>>().apply {
        value = PickerViewModelState()
    }
    override val sprintState = _sprintState as LiveData<PickerViewModelState<SprintSuggestion>>
    /**
     * Starts as "", so collection begins with an empty-query search; a StateFlow ignores a new
     * value equal to the current one, so setting "" again emits nothing.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * A private MainScope is used here instead of the lifecycle one, so its coroutines end only
     * when onCleared cancels it.
     */
    private val viewModelScope =
        MainScope()

    init {
        viewModelScope.launch {
            queryFlow.debounceAfterFirst(debounceMillis).collectLatest {
                performSearch(it)
            }
        }
    }

    private suspend fun performSearch(query: String) {
        // Keeps the current rows while loading if the state is already Items; from Empty or Error
        // the loading list starts empty.
        updateState {
            it.copy(pickerState = PickerState.Items(
                true,
                (it.pickerState as? PickerState.Items<SprintSuggestion>)?.selectableItems ?: emptyList()
            ))

        }
        @Suppress("TooGenericExceptionCaught") val result = try {
            Result.success(getSprintUseCase.execute(query))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        result.onSuccess { list ->
            updateState {
                val newState = if (list.isNotEmpty()) {
                    // Merging with selectedItems keeps earlier picks marked as selected in new
                    // results, so a search does not drop a selection.
                    PickerState.Items(false, list.mergeSelectableState(it.selectedItems))
                } else {
                    // An empty result list gives Empty rather than an Items state with no rows.
                    PickerState.Empty()
                }

                it.copy(pickerState = newState)
            }
        }
        result.onFailure {
            updateState { it.copy(pickerState = PickerState.Error) }
        }
    }

    /**
     * Sends the UI click event, then updates the state, then records the sprint filter selection.
     */
    override fun addSelectedSprint(sprint: SprintSuggestion) {
        trackFilterChangeUiEvent(true)
        updateSelectedSprints { it.selectedItems + sprint }
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.SPRINT)
    }

    override fun removeSelectedSprint(sprint: SprintSuggestion) {
        trackFilterChangeUiEvent(false)
        updateSelectedSprints { it.selectedItems - sprint }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.SPRINT)
    }

    /**
     * Clearing sends neither analytics event.
     */
    override fun clearSprints() = updateSelectedSprints { emptyList() }

    override fun sprintSearch(query: String) {
        queryFlow.value = query
    }

    public override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * The lambda is called twice with the same old state, once to mark the rows and once to store
     * the selection, so it must return the same list both times. For example, rows [A, B] with
     * nothing selected, after adding B, become A unselected and B selected, and selectedItems
     * becomes [B]. Any state other than Items, such as Error, becomes Empty.
     */
    private fun updateSelectedSprints(selectedSprints: (PickerViewModelState<SprintSuggestion>) -> List<SprintSuggestion>) {
        updateState {
            val newState = if (it.pickerState is PickerState.Items) {
                val items = it.pickerState
                items
                    .copy(selectableItems = items.selectableItems.map { it.item }
                        .mergeSelectableState(selectedSprints(it)))
            } else {
                PickerState.Empty()
            }

            it.copy(pickerState = newState, selectedItems = selectedSprints(it))

        }
    }

    private inline fun updateState(stateChange: (PickerViewModelState<SprintSuggestion>) -> PickerViewModelState<SprintSuggestion>) {
        // Reads the current state, applies the change and writes it back with setValue, which must
        // run on the main thread.
        _sprintState.value = _sprintState.value?.let(stateChange)
    }

    private fun trackFilterChangeUiEvent(isSelected: Boolean) {
        // The attribute tells a select apart from a deselect on the same FILTER click.
        tracker.trackUIEvent(
            action = AnalyticAction.Clicked(AnalyticSubject.FILTER),
            attributes = mapOf("actionDirection" to if (isSelected) "selected" else "deselected"),
            screen = AnalyticsScreenTypes.BacklogSprintPickerModal
        )
    }
}
