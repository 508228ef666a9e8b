/*
 * Holds one page of service responses along with the paging counters reported with it.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ServicesIncidentResponse(
    val limit: Int,
    val results: List<ServiceResponse>,
    val size: Int,
    val start: Int,
    val totalSize: Int
)
