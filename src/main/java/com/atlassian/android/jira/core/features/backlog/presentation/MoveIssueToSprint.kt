/*
 * Invoking it calls issueSwiped, so the move-to picker opens again for the issue; no request is
 * sent from here.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal class MoveIssueToSprint(
    private val presenter: BacklogPresenter,
    private val backlogIssue: BacklogItem.IssueItem
) : () -> Unit {
    override fun invoke() {
        presenter.issueSwiped(backlogIssue)
    }
}
