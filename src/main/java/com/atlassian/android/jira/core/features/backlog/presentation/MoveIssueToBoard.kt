/*
 * Binds an issue so that invoking it repeats the plain board move on the presenter.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal class MoveIssueToBoard(
    private val presenter: BacklogPresenter,
    private val backlogIssue: BacklogItem.IssueItem
) : () -> Unit {
    override fun invoke() {
        presenter.moveIssueToBoard(backlogIssue)
    }
}
