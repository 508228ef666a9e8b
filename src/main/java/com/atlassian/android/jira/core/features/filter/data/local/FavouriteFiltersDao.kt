/*
 * Declares reading all stored favourite filter rows and writing a new set of them.
 */
package com.atlassian.android.jira.core.features.filter.data.local

import com.atlassian.android.jira.core.features.filter.DbFavouriteFilter

interface FavouriteFiltersDao {
   suspend fun getFilters(): List<DbFavouriteFilter>
   suspend fun updateFilters(filters: List<DbFavouriteFilter>)
}
