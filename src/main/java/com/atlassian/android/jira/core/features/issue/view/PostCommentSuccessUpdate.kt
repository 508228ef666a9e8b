/*
 * Applies a posted comment. Permissions are set on the comment, and the pending comment item is
 * replaced by a field built from it. The view then scrolls to the index that updateWithResponse
 * returns. Finally, success is tracked and an in-app review may be offered.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal class PostCommentSuccessUpdate @Suppress("MaxLineLength") constructor(
    private val presenter: ViewIssuePresenter,
    private val comment: Comment,
    private val pendingCommentFieldKey: String?
) : () -> Unit {
    override fun invoke() {
        presenter.analytics.trackEvent("issue.comment.post.successful")
        presenter.applyPermissions(comment)
        // pendingCommentFieldKey is nullable in the constructor but must be non-null here, or the
        // !! throws before the view moves.
        presenter.view.moveToItem(
            presenter.updateWithResponse(
                pendingCommentFieldKey!!,
                presenter.createCommentField(comment),
                true
            )
        )
        // The oneEditor flag is added to the attributes sent with the created-comment event, which
        // also carries the new comment's id.
        val attrs = presenter.trackAttributes.apply {
            put("oneEditor", true)
        }
        presenter.analytics.trackEvent(
            AnalyticsScreenTypes.ViewIssue,
            AnalyticAction.Created(AnalyticSubject.COMMENT),
            AnalyticObject.Issue(presenter.issueScreenResult!!.issue.id.toString()),
            AnalyticContainer.Project(presenter.projectId),
            attrs,
            emptyList(),
            comment.id.toString()
        )
        if (presenter.shouldShowInAppReview.execute()) {
            presenter.view.showInAppReview()
        }
    }
}
