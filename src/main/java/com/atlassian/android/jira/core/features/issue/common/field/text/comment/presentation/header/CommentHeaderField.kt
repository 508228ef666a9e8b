/*
 * Builds the IssueField for the comment list header. The field carries the total comment count,
 * the number already loaded, and an optional listener that is asked to load more. The
 * CommentResult overload takes both counts from a fetched result and then delegates to the count
 * overload.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.header

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object CommentHeaderField {
    const val KEY = "com.atlassian.android.jira.core.base:comment.header"

    @JvmStatic
    fun from(
        total: Int,
        current: Int,
        listener: CommentHeaderListener?
    ): IssueField {
        return IssueField.Builder(
                key = KEY,
                fieldType = KnownType.AppCommentHeader
        ).setContent(CommentHeaderContent(total, current, listener)).build()
    }

    /**
     * For example, 120 total comments with 20 returned gives total 120 and current 20.
     */
    @JvmStatic
    fun from(
        result: CommentResult,
        listener: CommentHeaderListener?
    ): IssueField = from(result.totalComments, result.returnedComments.size, listener)

    /**
     * forceBind starts as true. Because it is a data class constructor property, it also takes
     * part in equals and hashCode.
     */
    data class CommentHeaderContent(
        val total: Int,
        val current: Int,
        val listener: CommentHeaderListener?,
        var forceBind: Boolean = true
    )

    interface CommentHeaderListener {
        fun onRequestMoreComments()
    }
}
