/*
 * Pairs the overall review summary with per-instance-type development summaries keyed by string.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class ReviewSummary(
    val overall: OverallReviewSummary,
    val byInstanceType: Map<String, DevelopmentSummaryByInstance>)
