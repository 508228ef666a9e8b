package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo

/**
 * A callback that shows a story points edit failure by pushing the given item again in ERROR
 * state.
 */
private class ViewIssuePresenterStoryPointsError(val presenter: ViewIssuePresenter, val info: ViewInfo<*>) : () -> Unit {
    override fun invoke() {
        presenter.updateItem(info.withState(ViewInfo.State.ERROR))
    }
}
