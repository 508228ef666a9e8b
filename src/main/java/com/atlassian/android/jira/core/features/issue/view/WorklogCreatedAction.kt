/*
 * Applies a successful worklog creation. When the worklog activity view is selected, the pending
 * line item is replaced by a normal-state entry, scrolled to, and the worklog counter is raised.
 * Time tracking is then refreshed from the returned issue, and success is tracked.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemState
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelection
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

internal class WorklogCreatedAction(
    private val presenter: ViewIssuePresenter,
    private val result: Pair<WorklogItem, Issue>,
    private val pendingWorklogFieldKey: String
) : () -> Unit {

    override fun invoke() {
        presenter.applyPermissions(result.first)
        if (presenter.currentActivitySelection == ActivitySelection.Worklog) {
            val worklogField = WorklogField.from(WorklogField.WorklogEntry(result.first, result.first.id, WorklogItemState.NORMAL))
            // updateWithResponse updates the item under pendingWorklogFieldKey and returns its
            // index, which moveToItem then scrolls to.
            val itemIndex = presenter.updateWithResponse(pendingWorklogFieldKey, worklogField, true)
            presenter.view.moveToItem(itemIndex)
            // worklogIndex is raised by one only on this branch, where the entry was placed in the
            // visible list.
            presenter.worklogIndex.addAndGet(1)
        }

        presenter.updateFromEdit(result.second, IssueFieldId.TIMETRACKING.value, null)

        presenter.analytics.trackEvent("worklog.create.success")
        presenter.analytics.trackUpdatedItemNameOnly(
            result.second,
            presenter.baseTrackAttributes,
            UpdatedItem.Name.WORKLOG
        )
    }
}
