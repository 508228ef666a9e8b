/*
 * Immutable value with the same fields as DbPoint: id, x and y.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class Point(
    val id: String,
    val x: String,
    val y: Int
)
