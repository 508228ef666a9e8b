/*
 * Holds an issue table's total count, paging state, row nodes and lastUpdated.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable

data class DashboardIssueTable(
    val id: String,
    val totalCount: Int,
    val pageInfo: PageInfo,
    val nodes: List<Node>,
    val lastUpdated: Long
)
