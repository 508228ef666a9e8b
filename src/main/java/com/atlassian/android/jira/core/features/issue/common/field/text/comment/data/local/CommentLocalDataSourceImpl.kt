/*
 * Bridges the comment DAO and the app's comment model, converting rows through the transformer in
 * both directions. Reads take the total count and received date from the first returned row. Saves
 * pass the result's total and its date, as a string, alongside the converted comments.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Instant

internal class CommentLocalDataSourceImpl @Inject constructor(
    private val commentDao: CommentDao,
    private val transformer: DbCommentTransformer
) : CommentLocalDataSource {

    override suspend fun getComments(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Expirable<ExpirableResult<CommentResult>> {
        val results = commentDao.getComments(issueId, startAt, maxResults)

        // Only the first row's count and metadata date are read; with no rows the count is 0 and
        // the date falls back to the epoch, so an empty cache still yields a dated result.
        val totalComments = results.firstOrNull()?.count ?: 0L
        val receivedDate = results.firstOrNull()?.metadata_received_date ?: DateTime(Instant.EPOCH).toString()

        // A count of zero gives an empty list even if rows came back.
        val comments = if (totalComments > 0L) {
            results.map { with(transformer) { it.toAppModel() } }
        } else {
            emptyList()
        }

        // The result is marked LOCAL and then passed through asStaleOrFound.
        return ExpirableResult(
            CommentResult(totalComments.toInt(), comments, DateTime(receivedDate)),
            ResultType.LOCAL
        ).asStaleOrFound()
    }

    override suspend fun deleteComments(issueId: Long) {
        commentDao.deleteComments(issueId)
    }

    override suspend fun saveComments(
        issueId: Long,
        comments: CommentResult
    ) {
        val dbComments = comments.returnedComments.map { with(transformer) { it.toDbModel(issueId) } }
        commentDao.writeCommentsWithMetadata(
            issueId,
            comments.totalComments,
            comments.receivedDate.toString(),
            dbComments
        )
    }
}
