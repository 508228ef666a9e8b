/*
 * Build count and nullable last-update time, with separate failed, successful and unknown build
 * tallies.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallBuildSummary(
    val count: Int,
    val lastUpdated: DateTime?,
    val failedBuildCount: Int,
    val successfulBuildCount: Int,
    val unknownBuildCount: Int
)
