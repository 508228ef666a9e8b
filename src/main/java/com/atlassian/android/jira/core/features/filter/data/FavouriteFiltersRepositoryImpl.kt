/*
 * Serves favourite filters by combining a local cache with the remote source; reads may emit
 * cached data first, and favourite changes go straight to the remote source without touching the
 * cache.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSource
import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FavouriteFiltersRepositoryImpl @Inject constructor(
    private val remoteDataSource: FavouriteFiltersRemoteDataSource,
    private val localDataSource: FavouriteFiltersLocalDataSource
) : FavouriteFiltersRepository {

    /**
     * Cold flow, so each collection reruns the lookup; networkOnly emits the remote list once and
     * leaves the cache as it was.
     */
    override fun getFavouriteFilters(maxFilters: Int, networkOnly: Boolean): Flow<List<BaseFilter>> = flow {
        if (networkOnly) {
            emit(remoteDataSource.getFilters(maxFilters))
        } else {
            emitLocalFiltersFirstThenRemote(maxFilters)
        }
    }

    override suspend fun markFilterAsFavourite(filterId: String) {
        remoteDataSource.markFilterAsFavourite(filterId)
    }

    override suspend fun clearFavouriteFilter(filterId: String) {
        remoteDataSource.clearFilterFromFavourite(filterId)
    }

    private suspend fun FlowCollector<List<BaseFilter>>.emitLocalFiltersFirstThenRemote(maxFilters: Int) {
        val localFavouriteFilters = localDataSource.getFilters()
        if (localFavouriteFilters.isNotEmpty()) {
            emit(localFavouriteFilters)
        }

        val remoteFavouriteFilters = remoteDataSource.getFilters(maxFilters)
        // Local [A,B] and remote [A,B] give one emission; an empty remote list is still emitted
        // and cached, so a collector with an empty cache still gets a value.
        if (localFavouriteFilters != remoteFavouriteFilters || remoteFavouriteFilters.isEmpty()) {
            emit(remoteFavouriteFilters)
            localDataSource.updateFilters(remoteFavouriteFilters)
        }
    }
}
