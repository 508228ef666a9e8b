/*
 * One column move, with its point and target status; every field is nullable.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class Change(
    val columnFrom: Int?,
    val columnTo: Int?,
    val point: Point?,
    val statusTo: String?
)
