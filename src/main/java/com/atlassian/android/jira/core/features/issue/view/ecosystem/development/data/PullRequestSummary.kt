/*
 * Pairs overall pull request info with per-instance-type development summaries keyed by string.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class PullRequestSummary(
    val overall: OverallPullRequestInfo,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>)
