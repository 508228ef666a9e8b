/*
 * Acts as a flow collector that passes each emitted error to the presenter's view for display.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class MediaAttachErrorCollector<T>(
    private val presenter: CreateIssuePresenter
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        presenter.view.showError(value)
    }
}
