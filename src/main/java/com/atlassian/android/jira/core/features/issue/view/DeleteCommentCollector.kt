/*
 * Passes each IssueScreenResult emitted by a flow to the presenter's updateIssueResult, in
 * emission order.
 */
package com.atlassian.android.jira.core.features.issue.view

import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentCollector(
    private val presenter: ViewIssuePresenter
) : FlowCollector<IssueScreenResult> {

    override suspend fun emit(value: IssueScreenResult) {
        presenter.updateIssueResult(value)
    }
}
