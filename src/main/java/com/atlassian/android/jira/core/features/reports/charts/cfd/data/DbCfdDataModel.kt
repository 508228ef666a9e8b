/*
 * Db form of the chart data; DbCfdDataModel.toModel turns it back into CfdDataModel.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

import org.joda.time.DateTime

data class DbCfdDataModel(
    val edges: List<DbEdge>,
    val lastUpdated: DateTime
)
