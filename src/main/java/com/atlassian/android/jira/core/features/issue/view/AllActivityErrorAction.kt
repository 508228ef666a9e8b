/*
 * Reports a failed all-activity load by tracking the error in analytics, then showing it with the
 * all-activity request code and a retry that requests more items.
 */
package com.atlassian.android.jira.core.features.issue.view

class AllActivityErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        presenter.analytics.trackAllActivityLoadEvent(error)
        presenter.view.showError(
            error,
            ViewIssuePresenter.RQ_GET_ALL_ACTIVITY,
            RequestMoreAllActivityRetryAction(presenter)
        )
    }
}
