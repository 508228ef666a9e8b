/*
 * Holds the filter list screen's state and turns user actions into state updates, tracking events
 * and use-case calls. Every write goes to the private _state, and the exposed state is a mapped
 * view of it that passes loaded results through the transformer's duplicate removal. initLoading
 * must run first: it seeds a Loading state and starts the first fetch, and refreshFilters refuses
 * to run without that seed. Loads run in one tracked job, so a new load or a favourite change
 * cancels the previous one.
 */
package com.atlassian.android.jira.core.features.filter.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.list.FiltersState
import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase
import com.atlassian.android.jira.core.features.filter.list.FilterViewModel.FilterScreenState
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker.FilterSource
import com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase
import com.atlassian.jira.feature.issue.filter.viewFilterExperience
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.model.Command
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class FilterViewModelImpl @Inject constructor(
    private val tracker: FilterListScreenTracker,
    private val getFiltersUseCase: GetFiltersUseCase,
    private val setFavouriteFiltersUseCase: SetFavouriteFiltersUseCase,
    private val errorEventLogger: ErrorEventLogger,
    private val filterResultTransformer: FilterResultTransformer
) : ViewModel(), FilterViewModel {

    /**
     * The current load coroutine; getFilters cancels the old one before storing the new one, so a
     * superseded load is stopped before the next starts.
     */
    private var viewModelJob: Job? = null

    private val _state = MutableLiveData<FilterScreenState>()

    /**
     * One-shot command fired after a refresh finishes, carrying the id of the filter the screen
     * should focus.
     */
    private val focusFilterCommand = Command<String>()
    override val focusFilter: Flow<String> = focusFilterCommand.asFlow()

    /**
     * Recomputed on each _state write; only FiltersResult values are rewritten through
     * withoutDuplicates, and Loading or Error states pass through unchanged.
     */
    override val state: LiveData<FilterScreenState> = _state
        .map { filterScreenState ->
            if (filterScreenState.filtersState is FiltersState.FiltersResult) {
                val result = with(filterResultTransformer) {
                    filterScreenState.filtersState.withoutDuplicates()
                }
                return@map filterScreenState.copy(filtersState = result)
            }

            filterScreenState
        }

    override fun initLoading() {
        // Guards on the mapped state, so the seed and first fetch are skipped once a value is
        // present.
        if (state.value == null) {
            _state.value = FilterScreenState(
                filtersState = FiltersState.Loading,
                isLoading = false,
                hideInfoMessage = false
            )
            // The first load is not network-only, unlike refreshes and the reload after a
            // favourite change.
            getFilters(false)
        }
    }

    /**
     * Starts the view-filter experience and reorders recents locally; no fetch is triggered here.
     */
    override fun onFilterClicked(filter: BaseFilter) {
        tracker.trackExperienceStarted(viewFilterExperience)
        moveFilterToTopOfRecents(filter)
    }

    override fun refreshFilters(focusFilterId: String?) {
        val currentState = _state.value
        // A refresh copies the current state, so without initLoading there is nothing to copy; the
        // call is logged and dropped.
        if (currentState == null) {
            errorEventLogger.logError("Error refreshing filters, you need to call initLoading before refreshing")
        } else {
            _state.value = currentState.copy(isLoading = true, hideInfoMessage = true)
            // Network-only reload; the focus id is forwarded so the screen can focus that filter
            // once loading completes.
            getFilters(true, focusFilterId)
        }
    }

    override fun trackFiltersViewed(filterSource: FilterSource) {
        val currentState = _state.value
        val currentFilter = currentState?.filtersState as? FiltersState.FiltersResult

        val size = when (filterSource) {
            FilterSource.OTHERS -> currentFilter?.otherFilters?.size
            FilterSource.FAVOURITES -> currentFilter?.favouriteFilters?.size
            FilterSource.RECENTS -> currentFilter?.recentFilters?.size
        }

        // Reports zero when filters have not loaded or the state is Loading or Error.
        tracker.trackFiltersViewed(
            filterSource = filterSource,
            filtersCount = size ?: 0
        )
    }

    override fun changeFavouriteFilters(selectableFilterState: SelectableFilterState) {
        val isSelected = selectableFilterState.isSelected
        // Updates the list before the server call so the change shows at once; the catch block
        // reverts it with the opposite flag.
        updateFavouriteFiltersUI(selectableFilterState.filter, isSelected)
        // Stops a running load so it cannot overwrite the updated list before the change is saved.
        viewModelJob?.cancel()

        viewModelScope.launch {
            try {
                setFavouriteFiltersUseCase.execute(selectableFilterState.filter.id, isSelected)
                tracker.trackFilterFavouriteChanged(isSelected)
            } catch (e: Exception) {
                tracker.trackFilterFavouriteChangedFailed(isSelected, e)
                updateFavouriteFiltersUI(selectableFilterState.filter, !isSelected)
            }
            // Runs whether the change succeeded or not, resyncing all lists from the network.
            getFilters(true)
        }
    }

    private fun updateFavouriteFiltersUI(filter: BaseFilter, addAsFavourite: Boolean) {

        val currentState = _state.value
        val currentFilter = currentState?.filtersState as? FiltersState.FiltersResult

        // Does nothing unless filters are loaded.
        if (currentFilter != null) {
            val mutableIterable = currentFilter.favouriteFilters.toMutableList()

            if (addAsFavourite) {
                mutableIterable.add(filter)
            } else {
                // remove drops only the first element equal to filter, so BaseFilter equality
                // decides what is removed.
                mutableIterable.remove(filter)
            }

            // Builds a new state rather than copying, so isLoading is reset to false and the info
            // message stays hidden.
            _state.value = FilterScreenState(
                filtersState = currentFilter.copy(
                    favouriteFilters = mutableIterable
                ),
                isLoading = false,
                hideInfoMessage = true
            )
        }
    }

    private fun moveFilterToTopOfRecents(filter: BaseFilter) {
        val currentState = _state.value
        val currentFilter = currentState?.filtersState as? FiltersState.FiltersResult

        if (currentFilter != null) {
            val recentFilters: List<BaseFilter>
            // A filter that is a favourite leaves recents untouched.
            if (!currentFilter.favouriteFilters.contains(filter)) {
                val mutableRecents = currentFilter.recentFilters.toMutableList()
                // Matches by id, not equality, so an older copy of the same filter is replaced.
                // Example: recents [A, B, C], clicking C gives [C, A, B]; clicking a new D gives
                // [D, A, B, C].
                val existingRecent = mutableRecents.find { it.id == filter.id }
                if (existingRecent != null) {
                    mutableRecents.remove(existingRecent)
                }
                mutableRecents.add(0, filter)
                recentFilters = mutableRecents
            } else {
                recentFilters = currentFilter.recentFilters
            }

            _state.value = FilterScreenState(
                filtersState = currentFilter.copy(recentFilters = recentFilters),
                isLoading = false,
                hideInfoMessage = true
            )
        }
    }

    private fun getFilters(networkOnly: Boolean, focusFilterId: String? = null) {
        viewModelJob?.cancel()
        viewModelJob = viewModelScope.launch {
            runCatching {
                // collectLatest cancels handling of an older emission when a newer one arrives;
                // each handled emission replaces the whole screen state with isLoading false.
                getFiltersUseCase
                    .execute(networkOnly)
                    .collectLatest { filterResult ->

                        val currentState = _state.value

                        if (currentState?.filtersState is FiltersState.Error) {
                            _state.value = FilterScreenState(
                                filtersState = filterResult,
                                isLoading = false,
                                hideInfoMessage = true
                            )
                        } else {
                            _state.value = FilterScreenState(
                                filtersState = filterResult,
                                isLoading = false,
                                hideInfoMessage = true
                            )
                        }
                    }

                // Reached only after the flow completes, so a flow that never ends never fires the
                // focus command.
                if (focusFilterId != null) {
                    focusFilterCommand(focusFilterId)
                }
            }.onFailure {
                // Cancellation must propagate rather than be shown as an error
                if (it is CancellationException) throw it
                viewModelJob?.cancel()
                // Keeps the other fields through copy; if no state was ever seeded the value stays
                // null.
                _state.value = _state.value?.copy(
                    filtersState = FiltersState.Error(it),
                    isLoading = false,
                    hideInfoMessage = true
                )
            }
        }
    }
}
