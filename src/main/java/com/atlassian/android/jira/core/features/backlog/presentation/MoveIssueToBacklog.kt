/*
 * Binds an issue and an update source so that invoking it repeats presenter.moveIssueToBacklog
 * with them, as a plain, unranked move.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.analytics.UpdateSource
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal class MoveIssueToBacklog(
    private val presenter: BacklogPresenter,
    private val issue: BacklogItem.IssueItem,
    private val updateSource: UpdateSource
) : () -> Unit {
    override fun invoke() {
        presenter.moveIssueToBacklog(issue, updateSource)
    }
}
