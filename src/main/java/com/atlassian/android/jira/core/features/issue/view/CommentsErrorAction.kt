/*
 * Shows a comment-load failure with the comment request code and a retry that asks the presenter
 * for more comments.
 */
package com.atlassian.android.jira.core.features.issue.view

class CommentsErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        presenter.view.showError(
            error,
            ViewIssuePresenter.RQ_GET_COMMENT,
            RequestMoreCommentsRetryAction(presenter)
        )
    }

}
