package com.atlassian.jira.feature.issue.filter

/**
 * Saves a search as a new filter owned by the user and gives back the new filter's id.
 */
interface CreateFilterUseCase {
    suspend fun createFilter(filterQuery: String, filterName: String): String
}

/**
 * Changes a saved filter's name and query; fails where the user may not edit it.
 */
interface EditFilterUseCase {
    suspend fun editFilter(filterId: Long, filterName: String, filterQuery: String)
}

interface RenameFilterUseCase {
    suspend fun renameFilter(filterId: Long, filterName: String)
}

interface DeleteFilterUseCase {
    suspend fun deleteFilter(filterId: Long)
}

/**
 * What else uses a filter (boards, other users' stars and subscriptions, shares), read before it
 * is deleted.
 */
interface GetFilterAssociationsUseCase {
    suspend fun getFilterAssociations(filterId: Long): FilterAssociations
}

/**
 * Whether the tooltip that points at the advanced (JQL) search has been shown.
 */
interface AdvancedSearchTooltipUseCase {
    val shownState: Boolean

    fun setShownState()
}
