/*
 * Invoked as a function, it marks the request-type field on the presenter as failed with the
 * captured error.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId

internal class SaveRequestTypeErrorStarted(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        presenter.updateWithError(fieldId = IssueFieldId.JSD_REQUEST_TYPE, error = error)
    }
}
