/*
 * Stores favourite filters through generated database queries. An update deletes every row and
 * then inserts the given list inside one transaction, so the delete and the inserts commit
 * together. An empty list leaves the table empty.
 */
package com.atlassian.android.jira.core.features.filter.data.local

import com.atlassian.android.jira.core.features.filter.DbFavouriteFilter
import com.atlassian.jira.feature.filter.impl.`data`.local.db.DbFavouriteFilterQueries
import javax.inject.Inject

class FavouriteFiltersDaoImpl @Inject constructor(
    private val queries: DbFavouriteFilterQueries
) : FavouriteFiltersDao {
    override suspend fun getFilters(): List<DbFavouriteFilter> =
        queries.getFilters().executeAsList()

    override suspend fun updateFilters(filters: List<DbFavouriteFilter>) {
        queries.transaction {
            queries.deleteAll()
            filters.forEach { queries.insertFilter(it) }
        }
    }
}
