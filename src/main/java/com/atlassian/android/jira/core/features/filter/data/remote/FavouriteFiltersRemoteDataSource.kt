/*
 * Suspending contract to list favourite filters up to a maximum count, and to add or remove one
 * filter by id.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import com.atlassian.android.jira.core.features.filter.data.BaseFilter

interface FavouriteFiltersRemoteDataSource {
    suspend fun getFilters(maxResults: Int): List<BaseFilter>

    suspend fun markFilterAsFavourite(filterId: String)

    suspend fun clearFilterFromFavourite(filterId: String)
}
