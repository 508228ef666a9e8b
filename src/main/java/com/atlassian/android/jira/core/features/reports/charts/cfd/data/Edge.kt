/*
 * Pairs a cursor string with one Node, matching DbEdge's shape exactly.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class Edge(
    val cursor: String,
    val node: Node
)
