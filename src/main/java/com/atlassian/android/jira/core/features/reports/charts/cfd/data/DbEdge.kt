/*
 * Pairs a cursor string with one DbNode; neither field is nullable.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class DbEdge(
    val cursor: String,
    val node: DbNode
)
