/*
 * Holds a list of DbChange and a list of DbColumnCount, both non-null.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class DbNode(
    val changes: List<DbChange>,
    val columnCounts: List<DbColumnCount>
)
