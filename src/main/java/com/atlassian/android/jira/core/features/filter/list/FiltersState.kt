/*
 * Models the filter list screen as one of three states: loading, three grouped filter lists, or a
 * failure carrying its cause.
 */
package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.jira.core.features.filter.data.BaseFilter

sealed class FiltersState {

    object Loading : FiltersState()

    data class FiltersResult(
        val favouriteFilters: List<BaseFilter>,
        val recentFilters: List<BaseFilter>,
        val otherFilters: List<BaseFilter>
    ) : FiltersState()

    data class Error(
        val throwable: Throwable
    ) : FiltersState()
}
