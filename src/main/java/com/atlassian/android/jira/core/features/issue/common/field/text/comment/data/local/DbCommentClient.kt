package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import rx.Completable
import rx.Single

/**
 * Writes and deleteCommentsSynchronous block the caller; reads and the other deletes are deferred
 * Rx types.
 */
interface DbCommentClient {
  /**
   * Get a comment from the db.
   *
   * @return the comment with the given id.
   */
  fun getComment(commentId: Long): Single<DbComment>

  /**
   * Get a page of the comments of an issue from the db.
   *
   * @param startAt 0-indexed offset into list of comments
   * @param maxResults max number to comments to return
   * @return list of comments for issue.
   */
  fun getComments(issueId: Long, startAt: Int, maxResults: Int): Single<DbCommentResult>

  /**
   * Write comments to the db.
   */
  fun writeComments(vararg comments: DbComment)

  /**
   * Write metadata associated with getting the comments: the total number of comments for an issue and the date
   * the comments were received.
   */
  fun writeCommentMetadata(issueId: Long, count: Int, receivedDate: String)

  /**
   * Delete the comments of an issue, then their metadata.
   */
  fun deleteComments(issueId: Long): Completable

  /**
   * Runs on the calling thread and, in the default client, removes comment rows only, leaving the
   * issue's metadata row.
   */
  fun deleteCommentsSynchronous(issueId: Long)

  /**
   * Delete the comment metadata of an issue.
   */
  fun deleteCommentCount(issueId: Long): Completable
}
