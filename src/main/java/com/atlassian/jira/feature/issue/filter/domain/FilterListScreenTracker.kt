package com.atlassian.jira.feature.issue.filter.domain

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Analytics of the list of filters: opening a filter, each section seen with its size, and
 * starring or unstarring a filter.
 */
interface FilterListScreenTracker {
    fun trackExperienceStarted(event: ExperienceEvent)

    fun trackFiltersViewed(filterSource: FilterSource, filtersCount: Int)

    fun trackFilterFavouriteChanged(isFavourited: Boolean)

    fun trackFilterFavouriteChangedFailed(isFavourited: Boolean, error: Throwable)

    enum class FilterSource {
        FAVOURITES, RECENTS, OTHERS
    }
}
