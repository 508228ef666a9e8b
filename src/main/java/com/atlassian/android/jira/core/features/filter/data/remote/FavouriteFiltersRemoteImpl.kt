/*
 * Backs the favourite-filter data source with the REST API. The transformer turns responses into
 * BaseFilter models and also builds the request body for adding a favourite.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import javax.inject.Inject

internal class FavouriteFiltersRemoteImpl @Inject constructor(
    private val restApi: FavouriteFiltersRestApi,
    private val transformer: RestFavouriteFiltersTransformer
) : FavouriteFiltersRemoteDataSource {

    override suspend fun getFilters(maxResults: Int): List<BaseFilter> {
        val result = restApi.getFavouriteFilters(maxResults)
        // Only the first group in the response is mapped, and first() throws
        // NoSuchElementException when the list is empty.
        return with(transformer) { result.first().toModel() }
    }

    override suspend fun markFilterAsFavourite(filterId: String) {
        val info = with(transformer) { RestAddFavouriteFilter(filterId).toModel() }

        restApi.markFilterAsFavourite(info)
    }

    override suspend fun clearFilterFromFavourite(filterId: String) {
        try {
            restApi.clearFavouriteFilter(filterId)
        } catch (e: KotlinNullPointerException) {
            // This can be ignored.
        }
    }
}
