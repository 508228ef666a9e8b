/*
 * Gson shape of one page of project incidents, with its offset, limit and total size.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class PaginatedIncidentResponse(
    val start: Int,
    val limit: Int,
    val totalSize: Int,
    val results: List<IncidentResponse>
)
