/*
 * Invoked as a function, it tells the presenter that a subtask was created.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class SubtaskCreatedCallback(
    private val presenter: ViewIssuePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.subtaskCreated()
    }
}
