package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

/**
 * Applies a successful worklog deletion: updates the issue result, removes the worklog item,
 * refreshes the time tracking field and the worklog count, and tracks the deletion.
 */
internal class WorklogDeleteSuccessUpdate(
    private val presenter: ViewIssuePresenter,
    private val result: IssueScreenResult,
    private val pos: Int
) : () -> Unit {

    override fun invoke() {
        // The result is applied first so the time tracking refresh below rebuilds from the issue
        // returned with the deletion.
        presenter.updateIssueResult(result)
        val issue = result.issue
        presenter.removeItemAtPos(pos)
        // Keeps worklogIndex in step with the list, which now holds one fewer worklog item.
        presenter.worklogIndex.decrementAndGet()
        presenter.updateFromEdit(issue, IssueFieldId.TIMETRACKING, null)
        presenter.decrementWorklogCount()
        // Runs after the count drops, so removing the last worklog can bring back the empty state.
        presenter.addEmptyWorklogStateIfNeeded()

        presenter.analytics.trackEvent("worklog.delete.success")
        presenter.analytics.trackUpdatedItemNameOnly(
            issue,
            presenter.baseTrackAttributes,
            UpdatedItem.Name.WORKLOG
        )
    }
}
