/*
 * Review count and nullable update time, a nullable ReviewState with its count, a nullable String
 * due date, and overdue and completed flags.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallReviewSummary(
    val count: Int,
    val lastUpdated: DateTime?,
    val stateCount: Int,
    val state: ReviewState?,
    val dueDate: String?,
    val overDue: Boolean,
    val completed: Boolean
)
