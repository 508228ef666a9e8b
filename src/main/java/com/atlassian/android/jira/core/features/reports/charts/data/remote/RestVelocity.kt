/*
 * Result of getVelocityChart: the sprint list plus stat entries in a map with Long keys.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestVelocity(
    val sprints: List<RestSprint>,
    val velocityStatEntries: Map<Long, RestVelocityStatEntry>
)
