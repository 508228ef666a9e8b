package com.atlassian.android.jira.core.features.filter.data.remote

/**
 * The filter to mark as a favourite, by its id.
 */
data class RestAddFavouriteFilter(
    val id: String
)
