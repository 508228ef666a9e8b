/*
 * A retry callback that repeats the presenter's subtask-created handling.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class SubtaskCreatedRetry(private val presenter: ViewIssuePresenter) : () -> Unit {
    override fun invoke() {
        presenter.subtaskCreated()
    }
}
