/*
 * Plain value holder for one sprint, with a goal string that cannot be null.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class Sprint(
    val id: Long,
    val sequence: Long,
    val name: String,
    val state: String,
    val linkedPagesCount: Long,
    val goal: String
)
