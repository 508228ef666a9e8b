/*
 * Fetches an issue for the presenter and pipes each result through debounce, completion, error and
 * result handlers, marking the issue as loading and showing the spinner first for the two issue
 * request codes.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onCompletion

class FetchIssueAction(
    private val requestCode: Int,
    private val presenter: ViewIssuePresenter,
    private val issueIdOrKey: IdOrKey.IssueIdOrKey,
    private val source: ResultSource
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Other request codes fetch quietly, leaving isLoadingIssue and the loading view
        // untouched.
        if (requestCode == ViewIssuePresenter.RQ_GET_ISSUE || requestCode == ViewIssuePresenter.RQ_GET_ISSUE_FRESH) {
            presenter.isLoadingIssue = true
            presenter.view.showLoading()
        }
        // Debounce drops results that are followed by another one within the presenter's window.
        // collectLatest cancels handling of a result when a newer one arrives. Catch only sees
        // errors from upstream, so a failure inside the result handler is not passed to it.
        presenter.fetchIssue.execute(
            issueIdOrKey,
            presenter.account,
            source,
            true,
            false
        )
            .debounce(presenter.screenResultDebonceMillis)
            .onCompletion(FetchIssueCompletionHandler(presenter))
            .catch(FetchIssueErrorHandler(presenter, requestCode, source, issueIdOrKey))
            .collectLatest(FetchIssueResultHandler(presenter, issueIdOrKey))
    }
}
