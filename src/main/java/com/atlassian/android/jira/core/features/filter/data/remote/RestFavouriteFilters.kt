/*
 * Response group holding an id and its list of favourite entries.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

data class RestFavouriteFilters(
    val id: String,
    val items: List<RestFavouriteFilter>
)
