/*
 * Declares the suspend operations used to create, edit, delete and page through an issue's
 * comments on the server. Each one returns app-level Comment or CommentResult models, so callers
 * never handle transport types.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.mobilekit.module.editor.content.Content

interface CommentRemoteDataSource {
    suspend fun postComment(
        issueId: Long,
        expand: String,
        comment: Content,
        properties: List<CommentProperty>
    ): Comment

    /**
     * Editing takes a whole Comment rather than bare Content, and the issue and comment ids
     * together identify the comment to replace.
     */
    suspend fun updateComment(
        issueId: Long,
        commentId: Long,
        expand: String,
        comment: Comment,
        properties: List<CommentProperty>
    ): Comment

    suspend fun deleteComment(issueId: Long, commentId: Long)

    /**
     * startAt is the offset of the first comment wanted and maxResults caps the page size.
     */
    suspend fun getComments(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): CommentResult
}
