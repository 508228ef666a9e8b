/*
 * Gson shape of a paged list of open major incidents, with its paging counters.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class OpenMajorIncidentsResponse(
    val limit: Int,
    val results: List<ResultResponse>,
    val size: Int,
    val start: Int,
    val totalSize: Int
)
