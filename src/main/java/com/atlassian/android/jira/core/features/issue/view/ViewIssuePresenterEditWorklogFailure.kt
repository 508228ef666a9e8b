/*
 * Handles a failed worklog edit: it shows the error with a retry action, records failure analytics
 * and marks the edited worklog's item with the error. The original item and params are kept so the
 * retry can resend the same edit.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

private class ViewIssuePresenterEditWorklogFailure(val presenter: ViewIssuePresenter, val error: Throwable, val worklogItem: WorklogItem, val editParams: WorklogEditParams) : () -> Unit {
    override fun invoke() {
        // The retry action is built from the same worklogItem and editParams, so choosing it calls
        // editWorklog again with unchanged input.
        presenter.view.showError(error, ViewIssuePresenter.RQ_EDIT_WORKLOG, action = ViewIssuePresenterEditWorklogRetry(presenter, worklogItem, editParams))
        presenter.analytics.trackEvent("worklog.update.failure")
        presenter.analytics.trackUpdatedItemNameOnly(presenter.issue, presenter.baseTrackAttributes, UpdatedItem.Name.WORKLOG, analyticErrorType(error))
        presenter.updateWithError(WorklogField.createKey(worklogItem.id), error)
    }
}
