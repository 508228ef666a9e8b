/*
 * Handles a failed comment post as a no-argument callable. It records a plain failure event and an
 * operational created-comment event carrying the error type, then puts the error on the pending
 * comment's line item if one is still in the list.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal class PostCommentFailureUpdate(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val pendingCommentFieldKey: String
) : () -> Unit {
    override fun invoke() {
        presenter.analytics.trackEvent(
            "issue.comment.post.failure",
            mapOf("error.type" to error.javaClass.simpleName)
        )
        // Requires issueScreenResult to be set; if it is null, the !! throws before the line item
        // receives the error.
        presenter.analytics.trackOperationalEvent(
            AnalyticsScreenTypes.ViewIssue,
            AnalyticAction.Created(
                AnalyticSubject.COMMENT,
                error.analyticErrorType()
            ),
            AnalyticObject.Issue(presenter.issueScreenResult!!.issue.id.toString()),
            AnalyticContainer.Project(presenter.projectId),
            presenter.trackAttributes,
            emptyList(),
            null
        )

        // When findLineItem returns NO_ITEMS, no line item matches the key, so the error is not
        // passed to updateWithError with that sentinel index.
        val idx = presenter.findLineItem(pendingCommentFieldKey)
        if (idx != IssueItemListPresenter.NO_ITEMS) {
            presenter.updateWithError(idx, error)
        }
    }
}
