/*
 * Pairs an overall deployment environment summary with counts and names keyed by instance type.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class DeploymentEnvironmentSummary(
    val overall: OverallDeploymentEnvironmentSummary,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>
)
