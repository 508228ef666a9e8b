/*
 * Wraps the favourite filters DAO with model conversion. Reads map database rows to BaseFilter,
 * and updates convert the list to rows before the DAO replaces its whole content.
 */
package com.atlassian.android.jira.core.features.filter.data.local

import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import javax.inject.Inject

class FavouriteFiltersLocalDataSourceImpl @Inject constructor(
    private val dao: FavouriteFiltersDao,
    private val transformer: DbFavouriteFiltersTransformer,
) : FavouriteFiltersLocalDataSource {

    override suspend fun getFilters(): List<BaseFilter> =
        with(transformer) {
            dao.getFilters().toAppModel()
        }

    override suspend fun updateFilters(filters: List<BaseFilter>) {
        dao.updateFilters(with(transformer) {
            filters.toDbModel()
        })
    }
}
