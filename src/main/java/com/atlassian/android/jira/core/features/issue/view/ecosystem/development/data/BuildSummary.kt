/*
 * Pairs an overall build summary with counts and names keyed by instance type.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class BuildSummary(
    val overall: OverallBuildSummary,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>
)
