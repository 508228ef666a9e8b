/*
 * Holds one page of RestUserProject values together with the paging fields returned alongside
 * them.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestUserProjectsResult(
    val isLast: Boolean,
    val maxResults: Int,
    val nextPage: String?,
    val self: String,
    val startAt: Int,
    val total: Int,
    val values: List<RestUserProject>
)
