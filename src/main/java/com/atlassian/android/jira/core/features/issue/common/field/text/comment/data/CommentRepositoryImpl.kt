/*
 * Serves an issue's comments: the first page goes through a cache-backed flow, and later pages
 * come straight from the remote source. Create, update and delete call the remote source first and
 * then refresh the cache. The refresh clears the stored comments and reloads the first five from
 * the network. Every remote page is wrapped in an ExpirableResult tagged REMOTE with the current
 * epoch milliseconds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.common.internal.data.remote.expand.format
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.mobilekit.module.editor.content.Content

import java.util.Date

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

class CommentRepositoryImpl @Inject constructor(
    private val remoteDataSource: CommentRemoteDataSource,
    private val localDataSource: CommentLocalDataSource
) : CommentRepository {

    /**
     * Gives flowSource the requested source, a network fetch of comments 0 to 4, and a cache that
     * reads the same range locally and saves fetched page data for the issue.
     */
    override fun getFirstCommentPage(issueId: Long, source: ResultSource): Flow<ExpirableResult<CommentResult>> {
        return flowSource(
            source,
            { fetchCommentPage(issueId, 0, INITIAL_PAGE_SIZE) },
            ExpirableFlowSource.Cache(
                {
                    localDataSource.getComments(issueId, 0, INITIAL_PAGE_SIZE)
                },
                { result -> localDataSource.saveComments(issueId, result.data) }
            )
        ).streamData()
    }

    /**
     * Later pages skip the cache entirely, so they are neither read from nor written to local
     * storage.
     */
    override suspend fun getNextCommentPage(issueId: Long, startAt: Int, maxResults: Int): ExpirableResult<CommentResult> {
        return fetchCommentPage(issueId, startAt, maxResults)
    }

    override suspend fun createComment(
        issueId: Long,
        commentBody: Content,
        properties: List<CommentProperty>
    ): Comment {
        // Asks the server to expand the rendered body and properties in the returned comment.
        val createdComment = remoteDataSource.postComment(
            issueId,
            listOf(CommentExpand.RENDERED_BODY, CommentExpand.PROPERTIES).format(),
            commentBody,
            properties
        )
        // The refresh runs only after the remote call returns, so a failed post leaves the cache
        // untouched.
        refreshComments(issueId)
        return createdComment
    }

    // Drops the cached comments and reloads the first page from the network.
    private suspend fun refreshComments(issueId: Long) {
        localDataSource.deleteComments(issueId)
        // single() suspends until the flow completes and fails unless it emits exactly one value.
        getFirstCommentPage(issueId, ResultSource.NETWORK_ONLY).single()
    }

    override suspend fun updateComment(issueId: Long, comment: Comment, properties: List<CommentProperty>): Comment {
        val updatedComment = remoteDataSource.updateComment(
            issueId,
            comment.id,
            listOf(CommentExpand.RENDERED_BODY, CommentExpand.PROPERTIES).format(),
            comment,
            properties
        )
        refreshComments(issueId)
        return updatedComment
    }

    override suspend fun deleteComment(issueId: Long, commentId: Long) {
        remoteDataSource.deleteComment(issueId, commentId)
        refreshComments(issueId)
    }

    private suspend fun fetchCommentPage(issueId: Long, startAt: Int, maxResults: Int): ExpirableResult<CommentResult> {
        return ExpirableResult(
            remoteDataSource.getComments(issueId, startAt, maxResults),
            ResultType.REMOTE,
            Date().time
        )
    }
}
