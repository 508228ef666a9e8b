/*
 * Reports a failed field edit on the field named by the request, after its request key is mapped
 * to the app key.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.convertRequestKeyToAppKey
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest

class EditIssueErrorHandler(
    private val error: Throwable,
    private val presenter: ViewIssuePresenter,
    private val request: EditRequest
) : () -> Unit {
    override fun invoke() {
        // Bad-request errors are first converted into an error-collection exception; any other
        // error is passed on unchanged.
        if (error.isHttpBadRequest()) {
            presenter.updateWithError(convertRequestKeyToAppKey(request), error.toErrorCollectionException())
        } else {
            presenter.updateWithError(convertRequestKeyToAppKey(request), error)
        }
    }
}
