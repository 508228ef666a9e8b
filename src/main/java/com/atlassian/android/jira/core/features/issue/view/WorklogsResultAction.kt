/*
 * Applies a loaded batch of worklogs. It advances the presenter's worklog index by the batch size,
 * then adds the worklogs under the header when sorted oldest first and above it otherwise.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder

class WorklogsResultAction(
    private val presenter: ViewIssuePresenter,
    private val worklogs: MutableList<WorklogItem>
) : Function0<Unit> {
    override fun invoke() {
        // addAndGet adds atomically: 10 worklogs move the index from 30 to 40, and an empty batch
        // leaves it as it is.
        presenter.worklogIndex.addAndGet(worklogs.size)

        if (presenter.currentActivitySortOrder === ActivitySortOrder.OLDEST_FIRST) {
            presenter.addWorklogsUnderHeader(worklogs)
        } else {
            presenter.addWorklogsAboveHeader(worklogs)
        }
    }
}
