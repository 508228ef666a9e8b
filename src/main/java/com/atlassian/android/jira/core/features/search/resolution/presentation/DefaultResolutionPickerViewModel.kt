/*
 * Holds the state of a multi-select resolution picker as LiveData and updates it from search and
 * selection calls. Each search first marks the current items, then loads resolutions through a
 * cache backed by the store. It filters them by the query and merges the current selection into
 * them. Selection changes rewrite both the selected list and the selectable items. Every state
 * change goes through one helper that copies the current value, and coroutines run in a
 * main-thread scope that onCleared cancels.
 */
package com.atlassian.android.jira.core.features.search.resolution.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.features.search.resolution.data.ResolutionStore
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.data.SearchResolution.HasResolution
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowStore
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.time.Duration

internal class DefaultResolutionPickerViewModel @Inject constructor(
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher,
    private val resolutionStore: ResolutionStore
) : ResolutionPickerViewModel {

    /**
     * MainScope runs launched coroutines on the main dispatcher, so the LiveData value can be set
     * directly after the fetch resumes.
     */
    private val viewModelScope = MainScope()
    /**
     * Keyed by Unit, so every search reads the same single entry.
     */
    private val resolutionCache = ExpirableFlowStore<Unit, List<SearchResolution>>(
        ioDispatcher,
        Duration.INFINITE,
        1L
    )

    private val _resolutionState: MutableLiveData<PickerViewModelState<SearchResolution>> =
        MutableLiveData<PickerViewModelState<SearchResolution>>().apply {
            // Starts non-null, because updateState skips a null value and would otherwise never
            // apply any change.
            value = PickerViewModelState()
        }

    override val resolutionState: LiveData<PickerViewModelState<SearchResolution>>
        get() = _resolutionState

    init {
        // Loads the full list as soon as the view model is built.
        performSearch("")
    }

    override fun addSelectedResolution(resolution: SearchResolution) {
        // List plus appends, so adding a resolution that is already selected leaves it in the list
        // twice.
        updateSelectedResolution { pickerState ->
            pickerState.selectedItems.plus(resolution)
        }
    }

    override fun removeSelectedResolution(resolution: SearchResolution) {
        // minus drops only the first entry equal to the given resolution.
        updateSelectedResolution { pickerState ->
            pickerState.selectedItems.minus(resolution)
        }
    }

    override fun clearResolutions() {
        updateSelectedResolution { emptyList() }
    }

    override fun resolutionSearch(query: String) {
        performSearch(query)
    }

    override fun onCleared() {
        // Stops any fetch still running; coroutines launched in this scope afterwards are
        // cancelled before they run.
        viewModelScope.cancel()
    }

    private fun performSearch(query: String) {
        // Before the fetch, keeps the previous selectable items visible in an Items state flagged
        // true, or an empty list when the state was Empty or Error; a successful fetch later sets
        // the flag to false.
        updateState { pickerState ->
            pickerState.copy(
                pickerState = PickerState.Items(
                    true,
                    (pickerState.pickerState as? PickerState.Items<SearchResolution>)?.selectableItems ?: emptyList()
                )
            )
        }
        viewModelScope.launch {
            val result = try {
                Result.success(getResolutions())
            } catch (e: Throwable) {
                // The caught throwable goes through nonFatalOrThrow, and whatever it returns
                // becomes a failure that ends in the Error state.
                Result.failure(e.nonFatalOrThrow())
            }
            result.onSuccess { listState ->
                val searchResolutions = listState.filter {
                    // A blank query keeps all entries, NoResolution included; otherwise only named
                    // resolutions containing the query, ignoring case, remain, so NoResolution
                    // drops out. Example: Done and Duplicate with query "du" leave only Duplicate.
                    if (query.isBlank()) {
                        true
                    } else {
                        it is HasResolution && it.name.contains(query, ignoreCase = true)
                    }
                }
                updateState { state ->
                    if (searchResolutions.isEmpty()) {
                        // A query that matches nothing shows the Empty state rather than an empty
                        // item list.
                        state.copy(pickerState = PickerState.Empty())
                    } else {
                        // Merging with the current selection keeps resolutions picked before this
                        // search marked as selected.
                        state.copy(
                            pickerState = PickerState.Items(
                                false,
                                searchResolutions.mergeSelectableState(state.selectedItems)
                            )
                        )
                    }
                }
            }.onFailure {
                updateState { state ->
                    state.copy(pickerState = PickerState.Error)
                }
            }
        }
    }

    /**
     * Returns the list of resolutions, cached without expiry
     */
    private suspend fun getResolutions(): List<SearchResolution> =
        resolutionCache.get(Unit) {
            // Bridges the RxJava Single into the coroutine with await.
            resolutionStore.getResolutions().await()
        }

    private fun updateSelectedResolution(
        selectedResolutions: (PickerViewModelState<SearchResolution>) -> List<SearchResolution>
    ) {
        updateState { state ->
            val selectedList = selectedResolutions(state)
            // Only an Items state is rebuilt: its items are unwrapped and merged again with the
            // new selection, while any other state becomes Empty.
            val newPickerState = if (state.pickerState is PickerState.Items) {
                val items = state.pickerState
                items.copy(
                    selectableItems = items.selectableItems
                        .map { it.item }
                        .mergeSelectableState(selectedResolutions(state))
                )
            } else {
                PickerState.Empty()
            }
            // selectedItems is replaced in both branches, so the selection is kept even when the
            // visible state is not Items.
            state.copy(pickerState = newPickerState, selectedItems = selectedList)
        }
    }

    /**
     * Update Picker state by utilizing a copy function with new changes
     * for given pickerState
     */
    private fun updateState(
        stateChange: (state: PickerViewModelState<SearchResolution>) -> PickerViewModelState<SearchResolution>
    ) {
        // If the current value is null the lambda is skipped and null is written back.
        _resolutionState.value = _resolutionState.value?.let {
            stateChange(it)
        }
    }
}
