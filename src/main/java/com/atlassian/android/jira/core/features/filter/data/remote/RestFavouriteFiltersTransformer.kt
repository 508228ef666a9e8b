/*
 * Maps favourite-filter REST types to domain models and builds the request body for adding a
 * favourite.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.BaseFilterImpl
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_FILTERS
import com.atlassian.android.jira.core.features.project.data.remote.Entity
import com.atlassian.android.jira.core.features.project.data.remote.RestAddFavouriteInfo
import javax.inject.Inject

internal class RestFavouriteFiltersTransformer @Inject constructor() {
    fun RestFavouriteFilters.toModel(): List<BaseFilter> {
        return this.items.map { it.toModel() }
    }

    fun RestFavouriteFilter.toModel(): BaseFilter {
        return BaseFilterImpl(
            id = this.id,
            name = this.title,
            owner = this@toModel.metadata.takeUnless { DEFAULT_FILTERS.map { it.id }.contains(this.id) }
        )
    }

    fun RestAddFavouriteFilter.toModel(): RestAddFavouriteInfo {
        // The entity type "filters" matches the path segment the DELETE call uses.
        return RestAddFavouriteInfo(entity = Entity(id = this.id, entityType = "filters"))
    }
}
