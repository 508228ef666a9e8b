/*
 * Turns typed queries into label search results for a picker and merges them with the user's
 * selection in one LiveData state. Queries pass through a state flow, are debounced and searched
 * via the use case. Each search shows loading over the current items, then results, an empty state
 * or an error. Selection changes rewrite the same state and report to the backlog filter tracker.
 */
package com.atlassian.android.jira.core.features.search.label.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class DefaultLabelPickerViewModel @Inject constructor(
    @Debounce private val debounceMillis: Long,
    private val getLabelsUseCase: GetLabelsUseCase,
    private val backlogFilterTracker: BacklogFilterTracker
) : LabelPickerViewModel {

    /**
     * Seeded with a default state; updateState only writes transforms of a present value, so it
     * never becomes null.
     */
    private val _labelState = MutableLiveData<PickerViewModelState<SearchLabel>>().apply {
        value = PickerViewModelState()
    }

    override val labelState: LiveData<PickerViewModelState<SearchLabel>> = _labelState

    /**
     * Starts empty, so a search for the empty query runs once collection begins; StateFlow drops a
     * value equal to the current one, so repeating a query starts no new search.
     */
    private val queryFlow = MutableStateFlow("")
    private val viewModelScope = MainScope()

    init {
        // collectLatest cancels an unfinished search when a newer query arrives, so a stale result
        // can't overwrite a newer one.
        viewModelScope.launch {
            queryFlow.debounceAfterFirst(debounceMillis)
                .collectLatest { performSearch(it) }
        }
    }

    suspend fun performSearch(query: String) {
        // Show loading while keeping the currently listed items
        updateState {
            // If the prior state was not a list, such as empty or error, loading starts with no
            // items.
            it.copy(
                pickerState = PickerState.Items(
                    true,
                    (it.pickerState as? PickerState.Items<SearchLabel>)?.selectableItems ?: emptyList()
                )
            )
        }

        val result = try {
            // Only the first emission of the use case stream is used; each label string becomes a
            // HasLabel.
            Result.success(getLabelsUseCase.execute(query).awaitFirst().map { SearchLabel.HasLabel(it) })
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        result
            .onSuccess { labels ->
                updateState { state ->
                    when {
                        // Checked before filtering, so if the query filter removes every label, a
                        // list with no items is shown rather than the empty state.
                        labels.isEmpty() -> state.copy(pickerState = PickerState.Empty())
                        // Results are filtered again ignoring case: query "bug" keeps "Bugfix" and
                        // "debug" but drops "feature"; selected labels are then marked.
                        query.isNotEmpty() -> state.copy(
                            pickerState = PickerState.Items(
                                false,
                                labels
                                    .filter { it.name.contains(query, true) }
                                    .mergeSelectableState(state.selectedItems)
                            )
                        )
                        else -> state.copy(
                            pickerState = PickerState.Items(
                                false,
                                labels.mergeSelectableState(state.selectedItems)
                            )
                        )
                    }
                }
            }.onFailure {
                updateState {
                    it.copy(pickerState = PickerState.Error)
                }
            }
    }

    override fun labelSearch(query: String) {
        queryFlow.value = query
    }

    override fun addSelectedLabel(label: SearchLabel) {
        // List plus appends even if the label is already selected.
        updateSelectedLabels { it.selectedItems + label }
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.LABEL)
    }

    override fun removeSelectedLabel(label: SearchLabel) {
        updateSelectedLabels { it.selectedItems - label }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.LABEL)
    }

    override fun clearLabels() {
        // Unlike add and remove, clearing reports nothing to the tracker.
        updateSelectedLabels { emptyList() }
    }

    override fun onCleared() {
        // Stops query collection and any search still running.
        viewModelScope.cancel()
    }

    /**
     * The selector runs twice, both times on the pre-update state, so the marked items and the
     * stored selection agree. Listed items are unwrapped to their labels and re-marked against the
     * new selection; any non-list state, error included, becomes the empty state.
     */
    private fun updateSelectedLabels(selectedLabels: (PickerViewModelState<SearchLabel>) -> List<SearchLabel>) {
        updateState { state ->
            val pickerState =
                if (state.pickerState is PickerState.Items) {
                    val items = state.pickerState
                    items.copy(
                        selectableItems = items.selectableItems
                            .map { s -> s.item }
                            .mergeSelectableState(selectedLabels(state))
                    )
                } else {
                    PickerState.Empty()
                }

            state.copy(
                pickerState = pickerState,
                selectedItems = selectedLabels(state)
            )
        }
    }

    private fun updateState(stateChange: (PickerViewModelState<SearchLabel>) -> PickerViewModelState<SearchLabel>) {
        _labelState.value = _labelState.value?.let { stateChange(it) }
    }
}
