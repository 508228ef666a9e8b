package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.filter.data.local.DbFilter
import com.atlassian.android.jira.core.features.filter.data.local.DbFilters
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilter

/**
 * mappers from local entities to the model for favourite Jira filters
 **/
internal fun DbFilter.toModel(accountId: String?): Filter =
    Filter(id, name, owner, if (favourite) Filter.Type.FAVOURITE_AND_CUSTOM else Filter.Type.CUSTOM, queries, ownerAccountId, isOwnedBy(ownerAccountId, accountId))
/**
 * Favourite rows become FAVOURITE_AND_CUSTOM and the rest CUSTOM, in the same order.
 */
fun DbFilters.toModel(accountId: String?) = filters.map { it.toModel(accountId) }

/**
 * mappers from remote responses to the model and to local entities for favourite Jira filters
 **/
internal fun RestFilter.toModel(accountId: String?): Filter =
    Filter(id, name, owner?.displayName, if (isFavourite) Filter.Type.FAVOURITE_AND_CUSTOM else Filter.Type.CUSTOM, listOf(jql), owner?.accountId, isOwnedBy(owner?.accountId, accountId))
/**
 * Only the owner's display name is kept, and the single jql becomes a one-item query list.
 */
fun List<RestFilter>.toModel(accountId: String?) = map { it.toModel(accountId) }

internal fun RestFilter.toDb(): DbFilter =
    DbFilter(id, name, owner?.displayName, isFavourite, listOf(jql), owner?.accountId)
/**
 * All rows go into one DbFilters, so empty input gives an empty wrapper.
 */
fun List<RestFilter>.toDb() = DbFilters(map { it.toDb() })

/**
 * A saved filter can be changed by the user who owns it.
 */
private fun isOwnedBy(ownerAccountId: String?, accountId: String?) =
    ownerAccountId != null && ownerAccountId == accountId
