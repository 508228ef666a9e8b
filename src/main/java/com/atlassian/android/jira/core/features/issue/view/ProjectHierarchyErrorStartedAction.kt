/*
 * Shows a stored project hierarchy error on the presenter's view as a no-argument function, with
 * no lifecycle wait of its own.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.internal.presentation.message.Message

class ProjectHierarchyErrorStartedAction(
    private val presenter: ViewIssuePresenter,
    private val e: Throwable
) : () -> Unit {

    override operator fun invoke() {
        presenter.view
            .showError(e, 0, Message.DEFAULT_ACTION)
    }
}
