/*
 * A callback that resubmits a worklog edit by calling editWorklog on the presenter with the stored
 * item and params each time it is invoked.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem

internal class ViewIssuePresenterEditWorklogRetry(val presenter: ViewIssuePresenter, val worklogItem: WorklogItem, val editParams: WorklogEditParams) : () -> Unit {
    override fun invoke() {
        presenter.editWorklog(worklogItem, editParams)
    }
}
