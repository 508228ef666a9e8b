/*
 * Reports a failed comment deletion. The comment field is read from the edit request, and the
 * presenter marks the matching field with the thrown error.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest

class DeleteCommentErrorHandler(
    private val presenter: ViewIssuePresenter,
    private val editRequest: EditRequest,
    private val e: Throwable
) : () -> Unit {
    override fun invoke() {
        val field = editRequest.getRequestAs(CommentField::class.java)
        presenter.updateWithError(presenter.matchesCommentField(field), e)
    }
}
