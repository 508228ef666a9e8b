/*
 * Callbacks from filter list rows: a row tap, a tap on the favourite icon with that row's
 * selectable state, and a section heading bound with its source.
 */
package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker

/**
 * Listener interface when an action happens on a filter.
 */
interface FilterActionListener {
    fun onFilterClicked(filter: BaseFilter)

    fun onFavouriteIconClicked(selectableFilterState: SelectableFilterState)

    fun onFilterHeadingBound(filterSource: FilterListScreenTracker.FilterSource)
}
