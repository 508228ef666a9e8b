package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueEstimation

/**
 * Used when there is no estimation field or it is the original time estimate: each issue counts
 * as 1 towards the sprint estimation, and no estimate is shown for any specific issue.
 */
internal object IssueCountEstimation : Estimations() {
    override fun BacklogIssue.estimation() = BacklogIssueEstimation.Hidden
    /**
     * Every issue contributes 1.0, so a sprint of 5 issues adds up to 5.0.
     */
    override fun BacklogIssue.sprintEstimation() = 1.0
}
