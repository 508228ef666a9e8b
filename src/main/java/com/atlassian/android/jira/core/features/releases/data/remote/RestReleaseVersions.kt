/*
 * One page of remote versions, with the offsets and totals that place it.
 */
package com.atlassian.android.jira.core.features.releases.data.remote

data class RestReleaseVersions(
    val isLast: Boolean,
    val maxResults: Int,
    val self: String,
    val startAt: Int,
    val total: Int,
    val values: List<RestVersion>
)
