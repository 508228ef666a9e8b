/*
 * Backs a status picker by holding its state in LiveData, fetching statuses for one selected
 * project or for all projects, filtering them by the typed query and marking which are selected.
 * Query and project changes go through performSearch, which flags the list as loading while
 * keeping the current items, then launches a single fetch job that replaces any earlier one.
 * Fetched lists go through two ExpirableFlowStore instances, keyed by project key or by Unit.
 * Selection changes rebuild the selectable list from the items already shown, and every state
 * write passes through updateState.
 */
package com.atlassian.android.jira.core.features.search.status.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.search.status.data.StatusSearchStore
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowStore
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.await

import javax.inject.Inject
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DefaultStatusPickerViewModel @Inject constructor(
    @Scheduler(type = Scheduler.Type.Io) val ioDispatcher: CoroutineDispatcher,
    private val statusSearchStore: StatusSearchStore,
    private val backlogFilterTracker: BacklogFilterTracker
) : StatusPickerViewModel {

    /**
     * The only fetch in flight; each new fetch cancels it first, so an older, slower response
     * cannot overwrite newer results.
     */
    private var searchJob: Job? = null
    /**
     * Owned by this view model and cancelled in onCleared, which stops any pending fetch.
     */
    private val viewModelScope: CoroutineScope = MainScope()

    /**
     * Kept so that a project change can rerun the last query and a query change can reuse the last
     * projects.
     */
    private var currentQuery = ""
    private var selectedProjects = emptyList<BasicProject>()

    private val _statusState: MutableLiveData<PickerViewModelState<Status>> =
        MutableLiveData<PickerViewModelState<Status>>().apply { value = PickerViewModelState() }

    override val statusState: LiveData<PickerViewModelState<Status>> = _statusState

    /**
     * Keyed by Unit because a single list covers all projects.
     */
    private val allStatusesCache: ExpirableFlowStore<Unit, List<Status>> = ExpirableFlowStore(
        ioDispatcher,
        Duration.INFINITE,
        1L
    )

    /**
     * Keyed by project key, so each project keeps its own list.
     */
    private val projectStatusesCache: ExpirableFlowStore<String, List<Status>> = ExpirableFlowStore(
        ioDispatcher,
        Duration.INFINITE
    )

    /**
     * Loads all statuses with an empty query, so the picker has content before any search or
     * project change.
     */
    init {
        performSearch("", emptyList())
    }

    override fun addSelectedStatus(status: Status) {
        updateSelectedStatus { state ->
            state.selectedItems + status
        }
        // Tracking runs after the state update.
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.STATUS)
    }

    override fun removeSelectedStatus(status: Status) {
        updateSelectedStatus { state ->
            state.selectedItems - status
        }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.STATUS)
    }

    /**
     * Unlike add and remove, clearing records no tracking event.
     */
    override fun clearStatuses() {
        updateSelectedStatus { emptyList() }
    }

    fun onSelectedProjectsChanged(projects: List<BasicProject>) {
        // List equality is order-sensitive, so the same projects in a different order still
        // trigger a refetch.
        if (selectedProjects != projects) {
            selectedProjects = projects
            performSearch(currentQuery, projects)
        }
    }

    override fun statusSearch(query: String) {
        currentQuery = query
        performSearch(query, selectedProjects)
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * For example, one project selected uses that project's key; zero or two projects fall back to
     * all statuses.
     */
    private fun performSearch(query: String, projects: List<BasicProject>) {
        // Statuses are fetched per project only when exactly one project is selected
        val projectKey = if (projects.size == 1) projects.first().key else null
        // Keeps the previous selectable items on screen while the new fetch runs. The boolean is
        // true on both the single-project and the all-statuses paths.
        updateState { state ->
            state.copy(
                pickerState = PickerState.Items(
                    true,
                    (state.pickerState as? PickerState.Items<Status>)?.selectableItems ?: emptyList()
                )
            )
        }
        if (projectKey != null) {
            fetchStatuses(query, projectKey)
        } else {
            fetchAllStatuses(query)
        }
    }

    private fun fetchStatuses(query: String, projectKey: String) {
        // Cancels the previous job before launching, so only the latest request can write state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    projectStatusesCache.get(projectKey) {
                        // The loader receives the cache key, which here is the project key.
                        statusSearchStore.getStatuses(it).await()
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }

            // On success the raw list is filtered by the query that started this request.
            if (result.isSuccess) {
                updateStateWithStatuses(query, result.getOrThrow())
            }

            // On failure the picker shows Error, and the previously shown items are dropped.
            if (result.exceptionOrNull() != null) {
                updateState { state ->
                    state.copy(pickerState = PickerState.Error)
                }
            }
        }
    }

    private fun fetchAllStatuses(query: String) {
        // Mirrors fetchStatuses but reads the cache entry shared across all projects.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    allStatusesCache.get(Unit) {
                        statusSearchStore.getAllStatuses().await()
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }

            if (result.isSuccess) {
                updateStateWithStatuses(query, result.getOrThrow())
            }

            if (result.exceptionOrNull() != null) {
                updateState { state ->
                    state.copy(pickerState = PickerState.Error)
                }
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the name. For example, "prog" keeps "In
     * Progress", and a blank query such as "  " keeps every status. A null name becomes "", so it
     * passes only a blank query.
     */
    private fun updateStateWithStatuses(query: String, statuses: List<Status>) {
        val filteredStatuses = statuses.filter {
            query.isBlank() || it.name.orEmpty().contains(query, ignoreCase = true)
        }
        updateState { state ->
            if (filteredStatuses.isEmpty()) {
                // No matches gives Empty, which also ends the loading flag.
                state.copy(pickerState = PickerState.Empty())
            } else {
                state.copy(
                    pickerState = PickerState.Items(
                        false,
                        filteredStatuses.mergeSelectableState(
                            state.selectedItems
                        )
                    )
                )
            }
        }
    }

    /**
     * The lambda runs twice, once for selectedItems and once for the merge, so it must give the
     * same list both times. The selectable list is rebuilt from its underlying items, so
     * checkmarks follow the new selection.
     */
    private fun updateSelectedStatus(selectedStatus: (PickerViewModelState<Status>) -> List<Status>) {
        updateState { state ->
            state.copy(
                selectedItems = selectedStatus(state),
                pickerState = if (state.pickerState is PickerState.Items<Status>) {
                    state.pickerState.copy(
                        selectableItems = state.pickerState.selectableItems.map { it.item }
                            .mergeSelectableState(selectedStatus(state))
                    )
                } else {
                    // Any non-Items state, Error included, becomes Empty after a selection change.
                    PickerState.Empty()
                }
            )
        }
    }

    private fun updateState(stateChange: (PickerViewModelState<Status>) -> PickerViewModelState<Status>) {
        // If the value were null it would stay null, but the initial value set at construction
        // keeps it non-null.
        _statusState.value = _statusState.value?.let(stateChange)
    }
}
