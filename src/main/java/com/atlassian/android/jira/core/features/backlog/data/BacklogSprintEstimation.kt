/*
 * Sprint estimate totals split into to do, in progress and done.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogSprintEstimation(
        val todo: Double,
        val inProgress: Double,
        val done: Double
)
