/*
 * Immutable value with a string id, a string x and an integer y.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

data class DbPoint(
    val id: String,
    val x: String,
    val y: Int
)
