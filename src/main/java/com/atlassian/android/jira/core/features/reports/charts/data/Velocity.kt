/*
 * Groups sprints, per-key stat entries and a refresh timestamp.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import org.joda.time.DateTime

data class Velocity(
    val sprints: List<Sprint>,
    val velocityStatEntries: Map<Long, VelocityStatEntry>,
    val lastUpdated: DateTime
) {
    /**
     * Computed once at construction as a reversed copy, so [A, B, C] gives [C, B, A].
     */
    val orderedSprints: List<Sprint> = sprints.reversed()
}
