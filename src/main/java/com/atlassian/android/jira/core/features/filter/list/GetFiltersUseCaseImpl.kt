/*
 * Builds the filter list by merging three independently loaded sources: saved and default filters,
 * up to MAX_FAVOURITES favourites, and recent filters drawn from quick-access items. Each source
 * is wrapped so a failure is reported to the tracker with its source before propagating. The
 * networkOnly flag reaches every repository, so all sources use or skip the cache together.
 */
package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.filter.FilterScreenTracker
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.BaseFilterImpl
import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepository
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepository
import com.atlassian.android.jira.core.features.home.domain.QuickAccess
import com.atlassian.android.jira.core.features.home.domain.QuickAccessTypes

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetFiltersUseCaseImpl @Inject constructor(
    private val favouriteFiltersRepository: FavouriteFiltersRepository,
    private val quickAccessRepository: QuickAccessRepository,
    private val filtersRepository: FiltersRepository,
    private val tracker: FilterScreenTracker
) : GetFiltersUseCase {

    override fun execute(networkOnly: Boolean): Flow<FiltersState.FiltersResult> {
        val resultSource =
            if (networkOnly) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
        val defaultAndSavedFilters = filtersRepository.getSavedAndDefaultFiltersFlow(resultSource)
            .withErrorTracking(FilterScreenTracker.FilterSource.OTHERS)
        val favouriteFilters =
            favouriteFiltersRepository.getFavouriteFilters(maxFilters = MAX_FAVOURITES, networkOnly = networkOnly)
                .withErrorTracking(FilterScreenTracker.FilterSource.FAVOURITES)
        val recentFilters =
            quickAccessRepository.getQuickAccess(networkOnly).map { quickAccess -> quickAccess.toFilter() }
                .withErrorTracking(FilterScreenTracker.FilterSource.RECENTS)
        // combine emits nothing until each flow has produced a value, then re-emits on any later
        // emission; an error from any source ends the combined flow. Saved and default filters
        // become otherFilters, sorted by name.
        return combine(
            defaultAndSavedFilters,
            favouriteFilters,
            recentFilters,
        ) { defaultAndSaved: List<BaseFilter>, favourites: List<BaseFilter>, recents: List<BaseFilter> ->
            FiltersState.FiltersResult(favourites, recents, defaultAndSaved.sortedBy { filter -> filter.name })
        }
    }

    /**
     * Keeps only filter-type quick-access items, in their original order, with the id as a string
     * and metadata as owner; two filter items plus one other item yield two filters.
     */
    fun QuickAccess.toFilter(): List<BaseFilter> {
        return items
            .filter { it.type == QuickAccessTypes.FILTERS.type }
            .map { BaseFilterImpl(id = it.id.toString(), name = it.title, owner = it.metadata) }
    }

    // Reports a failed load for the given source, then rethrows the error.
    private fun Flow<List<BaseFilter>>.withErrorTracking(source: FilterScreenTracker.FilterSource): Flow<List<BaseFilter>> {
        // catch sees only upstream errors, so failures in the repository flow or the quick-access
        // mapping are reported. Rethrowing still fails combine.
        return this.catch {
            tracker.trackFiltersViewedFailed(source, it)
            throw it
        }
    }
}
