/*
 * A retry callback that resubmits the same transition edit request through the presenter,
 * unchanged.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest

internal class TransitionRetry(
    private val presenter: ViewIssuePresenter,
    private val request: EditRequest
) : () -> Unit {
    override fun invoke() {
        presenter.transitionIssue(request)
    }
}
