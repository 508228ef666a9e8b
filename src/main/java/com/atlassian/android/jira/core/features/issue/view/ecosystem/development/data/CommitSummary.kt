/*
 * Pairs an overall commit summary with counts and names keyed by instance type.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class CommitSummary(
    val overall: OverallCommitSummary,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>
)
