/*
 * Binds an issue, a relative issue and a position so that invoking it repeats the board move with
 * that rank, through the presenter's optimistic flow.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.Rank

internal class MoveIssueToBoardAndRank(
    private val presenter: BacklogPresenter,
    private val backlogIssue: BacklogItem.IssueItem,
    private val relativeIssue: BacklogIssue,
    private val rankPosition: Rank.Position
) : () -> Unit {
    override fun invoke() {
        presenter.moveIssueToBoardAndRank(backlogIssue, relativeIssue, rankPosition)
    }
}
