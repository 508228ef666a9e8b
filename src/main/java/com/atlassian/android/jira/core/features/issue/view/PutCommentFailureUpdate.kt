/*
 * Runs as a no-argument callable after an edit of an existing comment fails. It sends two
 * analytics events: an operational update event carrying the error type, and a field-edit failure
 * event keyed on the comment field id with the exception's simple class name. A debug log line is
 * written between them. The error is then handed to updateWithError.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.convertRequestKeyToAppKey
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A failed comment update is tracked and the error is routed to the line item of the edited
 * comment.
 */
internal class PutCommentFailureUpdate @Suppress("MaxLineLength") constructor(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val editRequest: EditRequest
) : () -> Unit {
    override fun invoke() {
        // Requires issueScreenResult to be non-null, or the !! throws before any event or error
        // routing happens.
        presenter.analytics.trackOperationalEvent(
            AnalyticsScreenTypes.ViewIssue,
            AnalyticAction.Updated(AnalyticSubject.COMMENT, error.analyticErrorType()),
            AnalyticObject.Issue(presenter.issueScreenResult!!.issue.id.toString()),
            AnalyticContainer.Project(presenter.projectId),
            presenter.trackAttributes,
            emptyList(),
            null
        )

        Sawyer.safe.d(ViewIssuePresenter.TAG, "Routing comment create error to item view: %s", error.toString())
        presenter.analytics.trackEvent(
            fieldEditAnalytic("issue.edit.fieldname.failure", IssueFieldId.COMMENT.id),
            mapOf("error.type" to error.javaClass.simpleName)
        )
        // updateWithError gets a key, not an index. convertRequestKeyToAppKey derives that key
        // from the same editRequest that was sent, so the error reaches the item that started the
        // edit.
        presenter.updateWithError(convertRequestKeyToAppKey(editRequest), error)
    }
}
