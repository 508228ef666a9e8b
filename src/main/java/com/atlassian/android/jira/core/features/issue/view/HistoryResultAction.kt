/*
 * Inserts a loaded history result under the header when activity is sorted oldest first, and above
 * it for any other order. Unlike the comment and worklog results, it advances no index.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder

class HistoryResultAction(
    private val presenter: ViewIssuePresenter,
    private val historyResult: HistoryResult
) : Function0<Unit> {
    override fun invoke() {
        if (presenter.currentActivitySortOrder === ActivitySortOrder.OLDEST_FIRST) {
            presenter.addHistoryUnderHeader(historyResult)
        } else {
            presenter.addHistoryAboveHeader(historyResult)
        }
    }

}
