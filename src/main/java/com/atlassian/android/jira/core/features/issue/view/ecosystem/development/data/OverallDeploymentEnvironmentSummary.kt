/*
 * Deployment environment count, nullable update time, successful count, a show-projects flag and
 * the top Environment entries.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallDeploymentEnvironmentSummary(
    val count: Int,
    val lastUpdated: DateTime?,
    val topEnvironments: List<Environment>,
    val showProjects: Boolean,
    val successfulCount: Int
)
