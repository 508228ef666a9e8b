/*
 * Runs as a no-argument callable after an existing comment is saved. Permissions are applied to
 * the returned comment first. Next, an update event with NoError and the comment id is tracked,
 * along with a field-edit success event. Last, the matching line item is replaced by a newly built
 * comment field.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

/**
 * On successful update of a comment, the update is tracked and the comment's line item is
 * replaced with the updated comment field.
 */
internal class PutCommentSuccessUpdate(
    private val presenter: ViewIssuePresenter,
    private val comment: Comment
) : () -> Unit {
    override fun invoke() {
        presenter.applyPermissions(comment)
        // The project id is read from the loaded issue through requireBasicProject rather than
        // from presenter.projectId; both reads need issueScreenResult to be non-null.
        presenter.analytics.trackEvent(
            AnalyticsScreenTypes.ViewIssue,
            AnalyticAction.Updated(AnalyticSubject.COMMENT, AnalyticErrorType.NoError),
            AnalyticObject.Issue(presenter.issueScreenResult!!.issue.id.toString()),
            AnalyticContainer.Project(presenter.issueScreenResult!!.issue.requireBasicProject().id),
            presenter.trackAttributes,
            emptyList(),
            comment.id.toString()
        )
        presenter.analytics.trackEvent(fieldEditAnalytic("issue.edit.fieldname.success", IssueFieldId.COMMENT.id))

        // This updateWithResponse overload takes no key, and its return value is not used to move
        // the view.
        presenter.updateWithResponse(presenter.createCommentField(comment), true)
    }
}
