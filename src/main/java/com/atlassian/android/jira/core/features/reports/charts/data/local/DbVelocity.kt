/*
 * Groups sprints, stat entries keyed by Long, and a Joda last-updated DateTime.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

import org.joda.time.DateTime

data class DbVelocity(
    val sprints: List<DbSprint>,
    val velocityStatEntries: Map<Long, DbVelocityStatEntry>,
    val lastUpdated: DateTime
)
