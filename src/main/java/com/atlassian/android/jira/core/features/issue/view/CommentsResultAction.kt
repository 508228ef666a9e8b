/*
 * Applies a loaded batch of comments. It advances the presenter's shared comment index by the
 * batch size, then inserts the comments under or above the header by sort order.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment

class CommentsResultAction(
    private val presenter: ViewIssuePresenter,
    private val comments: MutableList<Comment>
) : Function0<Unit> {
    override fun invoke() {
        // addAndGet adds atomically: a batch of 20 moves the index from 40 to 60, and an empty
        // list leaves it unchanged.
        presenter.commentIndex.addAndGet(comments.size)

        if (presenter.currentActivitySortOrder === ActivitySortOrder.OLDEST_FIRST) {
            presenter.addCommentsUnderHeader(comments)
        } else {
            presenter.addCommentsAboveHeader(comments)
        }
    }

}
