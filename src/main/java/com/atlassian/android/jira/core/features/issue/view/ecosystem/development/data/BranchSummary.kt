/*
 * Pairs an overall branch summary with counts and names keyed by instance type.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class BranchSummary(
    val overall: OverallBranchSummary,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>
)
