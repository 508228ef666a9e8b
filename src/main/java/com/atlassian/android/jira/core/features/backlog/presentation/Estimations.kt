/*
 * Picks how backlog issues are estimated from the estimation field id; each strategy gives a
 * per-issue estimate and a per-issue number for the sprint.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueEstimation

internal sealed class Estimations {
    abstract fun BacklogIssue.estimation(): BacklogIssueEstimation
    abstract fun BacklogIssue.sprintEstimation(): Double

    companion object {
        /**
         * Null or "timeoriginalestimate" picks issue counting; any other id picks story points.
         */
        fun forFieldId(fieldId: String?): Estimations {
            return when (fieldId) {
                null,
                "timeoriginalestimate" -> IssueCountEstimation
                else -> StoryPointEstimation
            }
        }
    }
}
