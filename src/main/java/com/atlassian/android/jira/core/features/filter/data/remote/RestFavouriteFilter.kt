/*
 * One favourite entry from the favourites response; metadata may be null.
 */
package com.atlassian.android.jira.core.features.filter.data.remote

import java.net.URI

data class RestFavouriteFilter(
    val self: URI,
    val id: String,
    val title: String,
    val metadata: String?,
    val url: String
)
