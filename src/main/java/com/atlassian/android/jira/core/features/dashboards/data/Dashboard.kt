/*
 * Holds a dashboard's id, a total count and its list of nodes.
 */
package com.atlassian.android.jira.core.features.dashboards.data

data class Dashboard(
    val id: String,
    val totalCount: Int,
    val nodes: List<Node>,
)
