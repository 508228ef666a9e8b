package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueEstimation

/**
 * Reads an issue's numeric estimation as story points, both for the sprint estimation and for its
 * display text.
 */
internal object StoryPointEstimation : Estimations() {
    /**
     * An issue with no estimation counts as 0.0.
     */
    override fun BacklogIssue.sprintEstimation(): Double = estimation ?: 0.0
    override fun BacklogIssue.estimation(): BacklogIssueEstimation =
            estimation?.let {
                // toLong truncates, so 2.5 becomes 2 and fails the comparison below, which keeps
                // "2.5", while 3.0 gives "3". A null estimation gives Empty.
                val estimation = it.toLong()
                // Whole numbers are shown without a fractional part
                val estimationText = if (it == estimation.toDouble()) {
                    estimation.toString()
                } else {
                    it.toString()
                }
                BacklogIssueEstimation.Value(estimationText)
            } ?: BacklogIssueEstimation.Empty
}
