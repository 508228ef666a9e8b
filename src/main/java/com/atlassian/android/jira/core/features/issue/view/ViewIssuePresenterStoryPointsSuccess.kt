/*
 * A callback that applies a successful story points edit through updateFromEdit. The `!!` throws
 * NullPointerException if info carries no request.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue

private class ViewIssuePresenterStoryPointsSuccess(val presenter: ViewIssuePresenter, val newIssue: Issue, val info: ViewInfo<*>, val oldIssue: Issue?) : () -> Unit {
    override fun invoke() {
        presenter.updateFromEdit(newIssue, info.request!!.fieldKey, oldIssue)
    }
}
