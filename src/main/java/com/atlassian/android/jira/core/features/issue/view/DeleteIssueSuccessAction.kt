/*
 * Tells the view that deletion succeeded, passing the deleted issue's id and key to finish the
 * delete flow.
 */
package com.atlassian.android.jira.core.features.issue.view

class DeleteIssueSuccessAction(
    private val presenter: ViewIssuePresenter,
    private val issueId: Long,
    private val issueKey: String
) : Function0<Unit> {
    override fun invoke() {
        presenter.view.finishDeleteSuccess(issueId, issueKey)
    }
}
