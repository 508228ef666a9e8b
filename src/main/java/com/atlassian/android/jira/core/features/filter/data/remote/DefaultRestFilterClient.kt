/*
 * Implements RestFilterClient by passing each call unchanged to a Retrofit-generated
 * FilterApiInterface and returning its RxJava Completable or Single as is.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import retrofit2.Retrofit
import rx.Completable
import rx.Single

internal class DefaultRestFilterClient(
    retrofit: Retrofit
) : RestFilterClient {
    /**
     * Built once per client from the injected Retrofit instance.
     */
    private val apiInterface = retrofit.create(FilterApiInterface::class.java)

    override fun saveFilter(filterId: String): Completable = apiInterface.saveFilter(filterId)

    override fun getMyFilters(includeFavourites: Boolean): Single<List<RestFilter>> = apiInterface.getMyFilters(includeFavourites)

    override fun getFilter(filterId: String): Single<RestFilter> = apiInterface.getFilter(filterId)
}
