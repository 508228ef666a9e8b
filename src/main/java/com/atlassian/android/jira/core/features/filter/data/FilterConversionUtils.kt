package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.filter.data.local.DbFilter
import com.atlassian.android.jira.core.features.filter.data.local.DbFilters
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilter

/**
 * mappers from local entities to the model for favourite Jira filters
 **/
internal fun DbFilter.toModel(): Filter =
    Filter(id, name, owner, if (favourite) Filter.Type.FAVOURITE_AND_CUSTOM else Filter.Type.CUSTOM, queries)
/**
 * Favourite rows become FAVOURITE_AND_CUSTOM and the rest CUSTOM, in the same order.
 */
fun DbFilters.toModel() = filters.map { it.toModel() }

/**
 * mappers from remote responses to the model and to local entities for favourite Jira filters
 **/
internal fun RestFilter.toModel(): Filter =
    Filter(id, name, owner?.displayName, if (isFavourite) Filter.Type.FAVOURITE_AND_CUSTOM else Filter.Type.CUSTOM, listOf(jql))
/**
 * Only the owner's display name is kept, and the single jql becomes a one-item query list.
 */
fun List<RestFilter>.toModel() = map { it.toModel() }

internal fun RestFilter.toDb(): DbFilter =
    DbFilter(id, name, owner?.displayName, isFavourite, listOf(jql))
/**
 * All rows go into one DbFilters, so empty input gives an empty wrapper.
 */
fun List<RestFilter>.toDb() = DbFilters(map { it.toDb() })
