/*
 * Invoked as a function, it opens and focuses the comment editor and scrolls down when the user
 * may comment, and otherwise shows a disabled-comments message.
 */
package com.atlassian.android.jira.core.features.issue.view

import kotlinx.coroutines.flow.update

internal class RequestStartCommentStarted(
    private val presenter: ViewIssuePresenter
) : () -> Unit {
    override fun invoke() {
        if (presenter.hasPermissionToAddComments()) {
            presenter._commentEditorStateFlow.update { it.copy(isEditing = true, isFocus = true) }
            presenter.view.scrollToBottom()
        } else if (presenter.issueScreenResult != null) {
            presenter.view.showDisableCommentsMessage()
            presenter._commentEditorStateFlow.update { it.copy(isEditing = false, isFocus = false) }
        }
    }
}
