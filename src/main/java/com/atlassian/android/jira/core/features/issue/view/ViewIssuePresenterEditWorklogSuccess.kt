/*
 * Handles a successful worklog edit, where result holds the updated issue first and the updated
 * worklog item second. It applies permissions to the item and refreshes the worklog row. It then
 * updates the issue's time tracking and records success analytics.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemState
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

private class ViewIssuePresenterEditWorklogSuccess(val presenter: ViewIssuePresenter, val result: Pair<Issue, WorklogItem>) : () -> Unit {
    override fun invoke() {
        presenter.applyPermissions(result.second)

        // The item returns to VIEWING and is pushed again as a NORMAL entry, which clears the edit
        // state before the issue update.
        presenter.updateWorklogItemView(result.second, ViewInfo.State.VIEWING)
        presenter.updateWithResponse(WorklogField.from(WorklogField.WorklogEntry(result.second, result.second.id, WorklogItemState.NORMAL)), true)
        // The issue update is reported under the TIMETRACKING field id, with null passed for the
        // old issue.
        presenter.updateFromEdit(result.first, IssueFieldId.TIMETRACKING, null)
        presenter.analytics.trackEvent("worklog.update.success")
        presenter.analytics.trackUpdatedItemNameOnly(result.first, presenter.baseTrackAttributes, UpdatedItem.Name.WORKLOG)
    }
}
