/*
 * One sprint listed in RestVelocity.sprints; of its fields, only goal is nullable.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestSprint(
    val id: Long,
    val sequence: Long,
    val name: String,
    val state: String,
    val linkedPagesCount: Long,
    val goal: String?
)
