/*
 * SQLDelight query interface for favourite filters: insert one row, read all rows either as
 * DbFavouriteFilter or through a mapper, and delete all rows, with transactions from Transacter.
 */
package com.atlassian.android.jira.core.features.filter

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbFavouriteFilterQueries : Transacter {
    fun insertFilter(dbFavouriteFilter: DbFavouriteFilter)

    fun <T : Any> getFilters(mapper: (id: String, name: String, owner: String?) -> T): Query<T>

    fun getFilters(): Query<DbFavouriteFilter>

    fun deleteAll()
}
