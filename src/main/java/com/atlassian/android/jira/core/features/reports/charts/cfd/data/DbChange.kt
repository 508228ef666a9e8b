/*
 * Db counterpart of Change, holding a DbPoint in place of a Point.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class DbChange(
    val columnFrom: Int?,
    val columnTo: Int?,
    val point: DbPoint?,
    val statusTo: String?
)
