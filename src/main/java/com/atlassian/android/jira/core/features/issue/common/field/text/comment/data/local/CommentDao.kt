/*
 * Declares the comment cache's storage contract: paged reads of comments joined with per-issue
 * metadata, a write that replaces an issue's cached comments, and deletion per issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

internal interface CommentDao {
    suspend fun getComments(issueId: Long, startAt: Int, maxResults: Int): List<DbGetCommentsWithMetadata>

    suspend fun writeCommentsWithMetadata(
        issueId: Long,
        totalComments: Int,
        receivedDate: String,
        comments: List<DbComment> = emptyList()
    )

    suspend fun deleteComments(issueId: Long)
}
