package com.atlassian.android.jira.core.features.filter.data.remote

import rx.Completable
import rx.Single

interface RestFilterClient {
    fun saveFilter(filterId: String): Completable

    /**
     * @param includeFavourites Returned filters should include the list of
     *        favourites, false will return only owned filters.
     */
    fun getMyFilters(includeFavourites: Boolean = false): Single<List<RestFilter>>

    fun getFilter(filterId: String): Single<RestFilter>
}
