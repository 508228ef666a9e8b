package com.atlassian.android.jira.core.features.filter.data.remote

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

/**
 * The Rx Single and Completable calls send nothing until they are subscribed.
 */
internal interface FilterApiInterface {
    /**
     * The no-check token header tells Jira to skip its XSRF check for this POST.
     */
    @Headers("X-Atlassian-Token: no-check")
    @POST("issueNav/1/history/saveFilter/{filterId}")
    fun saveFilter(@Path("filterId") filterId: String): Completable

    /**
     * @param includeFavourites Returned filters should include the list of
     *        favourites, false will return only owned filters.
     */
    @GET("api/2/filter/my")
    fun getMyFilters(@Query("includeFavourites") includeFavourites: Boolean): Single<List<RestFilter>>

    /**
     * Fetches a single filter, with filterId placed in the path.
     */
    @GET("api/2/filter/{filterId}")
    fun getFilter(@Path("filterId") filterId: String): Single<RestFilter>
}
