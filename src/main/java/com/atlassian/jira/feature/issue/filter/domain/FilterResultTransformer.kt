package com.atlassian.jira.feature.issue.filter.domain

import com.atlassian.android.jira.core.features.filter.list.FiltersState
import javax.inject.Inject

/**
 * Shapes the three lists of the filters screen before they are shown.
 */
interface FilterResultTransformer {
    /**
     * Each filter once per list, and the other filters without those already shown as favourites
     * or recents.
     */
    fun FiltersState.FiltersResult.withoutDuplicates(): FiltersState.FiltersResult
}

class DefaultFilterResultTransformer @Inject constructor() : FilterResultTransformer {
    override fun FiltersState.FiltersResult.withoutDuplicates(): FiltersState.FiltersResult {
        val favourites = favouriteFilters.distinctBy { it.id }
        val recents = recentFilters.distinctBy { it.id }
        val shownIds = (favourites + recents).map { it.id }.toSet()
        return copy(
            favouriteFilters = favourites,
            recentFilters = recents,
            otherFilters = otherFilters.distinctBy { it.id }.filterNot { it.id in shownIds },
        )
    }
}
