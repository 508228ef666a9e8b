/*
 * Declares comment access for an issue. The first page arrives as a flow of expirable results for
 * the requested source, and later pages are fetched by start offset and page size. Create, update
 * and delete are suspending calls, and properties default to an empty list on create and update.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.coroutines.flow.Flow

internal interface CommentRepository {
    fun getFirstCommentPage(issueId: Long, source: ResultSource): Flow<ExpirableResult<CommentResult>>
    suspend fun getNextCommentPage(issueId: Long, startAt: Int, maxResults: Int): ExpirableResult<CommentResult>
    suspend fun createComment(issueId: Long, commentBody: Content, properties: List<CommentProperty> = emptyList()): Comment
    suspend fun updateComment(issueId: Long, comment: Comment, properties: List<CommentProperty> = emptyList()): Comment
    suspend fun deleteComment(issueId: Long, commentId: Long)
}
