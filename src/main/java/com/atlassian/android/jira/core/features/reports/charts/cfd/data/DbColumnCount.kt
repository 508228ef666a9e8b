/*
 * Db counterpart of ColumnCount, with the same two non-null fields.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class DbColumnCount(
    val columnIndex: Int,
    val count: Int
)
