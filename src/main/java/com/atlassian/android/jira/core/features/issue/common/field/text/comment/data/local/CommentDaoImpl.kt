/*
 * Runs the comment queries on the IO dispatcher, turning paged reads into row lists and turning
 * each write into a delete followed by inserts inside one transaction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentDaoImpl @Inject constructor(
    private val queries: DbCommentQueries
) : CommentDao {

    override suspend fun getComments(issueId: Long, startAt: Int, maxResults: Int): List<DbGetCommentsWithMetadata> {
        return withContext(Dispatchers.IO) {
            // startAt and maxResults map straight to offset and limit, so startAt 20 with
            // maxResults 10 skips 20 rows and returns at most 10.
            queries.dbGetCommentsWithMetadata(
                issueId = issueId,
                limit = maxResults.toLong(),
                offset = startAt.toLong()
            ).executeAsList()
        }
    }

    override suspend fun writeCommentsWithMetadata(
        issueId: Long,
        totalComments: Int,
        receivedDate: String,
        comments: List<DbComment>
    ) {
        withContext(Dispatchers.IO) {
            // The issue's old rows are deleted before the new metadata and comments are written,
            // all in one transaction, so a write replaces the issue's cache rather than adding to
            // it.
            queries.transaction {
                queries.deleteComments(issueId)
                queries.writeCommentMetadata(
                    issueId = issueId,
                    count = totalComments.toLong(),
                    receivedDate = receivedDate
                )

                comments.forEach { comment ->
                    queries.writeComment(comment)
                }
            }
        }
    }

    override suspend fun deleteComments(issueId: Long) {
        withContext(Dispatchers.IO) {
            queries.deleteCommentsWithMetadata(issueId)
        }
    }
}
