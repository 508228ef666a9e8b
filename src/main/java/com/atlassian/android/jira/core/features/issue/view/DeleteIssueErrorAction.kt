/*
 * Hands the error from a failed issue deletion to the view, which finishes the delete flow.
 */
package com.atlassian.android.jira.core.features.issue.view

class DeleteIssueErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        presenter.view.finishDeleteError(error)
    }
}
