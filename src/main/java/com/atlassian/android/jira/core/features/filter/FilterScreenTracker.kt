/*
 * Analytics contract for the filter screen: apdex start, favourite toggles, and views of one
 * filter list or of all filters, each with a failure variant that carries the error.
 */
package com.atlassian.android.jira.core.features.filter

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent

interface FilterScreenTracker {
    fun startApdexTracking(event: ApdexEvent<*>)
    fun trackFilterFavouriteChanged(isFavourited: Boolean)
    fun trackFilterFavouriteChangedFailed(isFavourited: Boolean, error: Throwable)
    fun trackFiltersViewed(filtersType: FilterSource, totalCount: Int)
    fun trackFiltersViewedFailed(filtersType: FilterSource, error: Throwable)
    fun trackAllFiltersViewed()
    fun trackAllFiltersViewedFailed(error: Throwable)

    /**
     * FilterScreenTrackerImpl converts the domain source by constant name, so these names must
     * match the domain enum's names.
     */
    enum class FilterSource {
        FAVOURITES, RECENTS, OTHERS
    }
}
