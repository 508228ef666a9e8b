package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.ViewInfo
import com.atlassian.jira.feature.issue.withState

internal class SaveRequestTypeInfoStarted(
    private val presenter: ViewIssuePresenter,
    private val info: ViewInfo
) : () -> Unit {
    override fun invoke() {
        // Puts the request type item back into the viewing state.
        presenter.updateItem(info.withState(ViewInfo.State.VIEWING))
    }
}
