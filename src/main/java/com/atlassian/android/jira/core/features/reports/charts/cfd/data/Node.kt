/*
 * Holds a list of Change and a list of ColumnCount, matching DbNode.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class Node(
    val changes: List<Change>,
    val columnCounts: List<ColumnCount>
)
