/*
 * Contract for loading favourite filters as a stream and for setting or clearing a filter's
 * favourite mark.
 */
package com.atlassian.android.jira.core.features.filter.data

import kotlinx.coroutines.flow.Flow

interface FavouriteFiltersRepository {

    fun getFavouriteFilters(maxFilters: Int, networkOnly: Boolean = false): Flow<List<BaseFilter>>

    suspend fun markFilterAsFavourite(filterId: String)

    suspend fun clearFavouriteFilter(filterId: String)
}
