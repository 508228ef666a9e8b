/*
 * One page of ServiceResponse items, with the counters start, limit, size and totalSize.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class CreateIncidentServicesResponse(
    val limit: Int,
    val results: List<ServiceResponse>,
    val size: Int,
    val start: Int,
    val totalSize: Int
)
