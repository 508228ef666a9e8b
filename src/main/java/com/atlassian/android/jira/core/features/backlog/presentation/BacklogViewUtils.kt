/*
 * Turns an estimation into list text: its value, a dash when empty, and nothing when hidden.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueEstimation

private const val NO_VALUE = "-"

fun BacklogIssueEstimation.asString() = when (this) {
    is BacklogIssueEstimation.Value -> this.estimation
    BacklogIssueEstimation.Empty -> NO_VALUE
    BacklogIssueEstimation.Hidden -> ""
}
