/*
 * Converts favourite filters between the app model and the database row, copying id, name and
 * owner in both directions.
 */
package com.atlassian.android.jira.core.features.filter.data.local

import com.atlassian.android.jira.core.features.filter.DbFavouriteFilter
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.BaseFilterImpl
import javax.inject.Inject

class DbFavouriteFiltersTransformer @Inject constructor() {
    /**
     * These are member extensions, so callers must bring the transformer into scope, for example
     * with with(transformer). Fields of a BaseFilter other than id, name and owner are not carried
     * over.
     */
    fun List<BaseFilter>.toDbModel() = map { it.toDbModel() }

    private fun BaseFilter.toDbModel() = DbFavouriteFilter(
        id = id,
        name = name,
        owner = owner,
    )

    fun List<DbFavouriteFilter>.toAppModel() = map { it.toAppModel() }

    private fun DbFavouriteFilter.toAppModel(): BaseFilter =
        BaseFilterImpl(
            id = id,
            name = name,
            owner = owner
        )
}
