package com.atlassian.android.jira.core.features.filter.list

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.list.FiltersState
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker
import kotlinx.coroutines.flow.Flow

/**
 * Provides data and interactive method to update the Filter List UI
 */
interface FilterViewModel {

    /**
     * Observable state to display in UI
     */
    val state: LiveData<FilterScreenState>

    /**
     * Flow representing a filter id that should be focused on in the UI
     */
    val focusFilter: Flow<String>

    /**
     * Call when the view is ready to load data.
     */
    fun initLoading()

    /**
     * Should be called when the user tries refreshing the UI
     * @param focusFilterId an optional filter that will be focused on once the UI is loaded
     */
    fun refreshFilters(focusFilterId: String? = null)

    /**
     * Called when changing a filter's favourite status
     *
     * @param selectableFilterState The filter with a new status.
     */
    fun changeFavouriteFilters(selectableFilterState: SelectableFilterState)

    /**
     * Consume a filter click events
     */
    fun onFilterClicked(filter: BaseFilter)

    /**
     * Tracks that filters from the given source were viewed
     */
    fun trackFiltersViewed(filterSource: FilterListScreenTracker.FilterSource)

    /**
     * View state of the Filter List Screen
     */
    data class FilterScreenState(
        val filtersState: FiltersState,
        val isLoading: Boolean,
        val hideInfoMessage: Boolean
    )
}
