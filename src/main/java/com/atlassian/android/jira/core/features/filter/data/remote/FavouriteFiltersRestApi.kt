/*
 * Retrofit definitions for the internal favourites endpoints: a GET that lists favourites, a POST
 * that adds one from a request body, and a DELETE that removes a filter by the id in its path.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import com.atlassian.android.jira.core.features.project.data.remote.RestAddFavouriteInfo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FavouriteFiltersRestApi {
    /**
     * The count is sent as the filters query parameter.
     */
    @GET("internal/2/favourites")
    suspend fun getFavouriteFilters(@Query("filters") maxResults: Int): List<RestFavouriteFilters>

    @POST("internal/2/favourites")
    suspend fun markFilterAsFavourite(
        @Body
        restRestAddFavouriteInfo: RestAddFavouriteInfo
    )

    @DELETE("internal/2/favourites/filters/{filterId}")
    suspend fun clearFavouriteFilter(@Path("filterId") filterId: String)
}
