/*
 * Describes one sprint; every field, the goal included, is non-null.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbSprint(
    val id: Long,
    val sequence: Long,
    val name: String,
    val state: String,
    val linkedPagesCount: Long,
    val goal: String
)
