/*
 * Pairs a column index with its count; both fields are required.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class ColumnCount(
    val columnIndex: Int,
    val count: Int
)
