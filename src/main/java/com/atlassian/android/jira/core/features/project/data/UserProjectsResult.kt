package com.atlassian.android.jira.core.features.project.data

/**
 * One page of projects; nextPage defaults to null when it is not given.
 */
data class UserProjectsResult(
    val isLast: Boolean, // return true if there are no more pages
    val maxResults: Int, // Page size
    val nextPage: String? = null,
    val self: String,
    val startAt: Int, // Start index of page
    val total: Int, // Total number of projects
    val values: List<UserProject> // List of Projects for the given page
)
