/*
 * Reads and writes an issue's comments and their metadata in a SQLite database through
 * BriteDatabase. Reads go through the legacy query helpers and are mapped on ioScheduler. Writes
 * run directly on the caller's thread, while deletes are wrapped as Completables that do nothing
 * until subscribed. getComments joins the metadata row with the comments, so one cursor carries
 * both the page and the total.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.defaultIfNoEntryLegacy
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.query
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.toItemLegacy
import com.squareup.sqlbrite.BriteDatabase
import org.joda.time.DateTime
import org.joda.time.Instant
import rx.Completable
import rx.Scheduler
import rx.Single

class DefaultDbCommentClient(
  private val db: BriteDatabase,
  private val ioScheduler: Scheduler
) : DbCommentClient {

  companion object {
    private val SELECT = "SELECT * FROM comments WHERE "
    private val WHERE_ISSUE_ID = "${DbComment.ISSUE_ID} = ?"
    private val WHERE_COMMENT_ID = "${DbComment.COMMENT_ID} = ?"

    // language=SQL
    val GET_ISSUE_WITH_COUNT = "SELECT * FROM ${DbCommentMetadata.TABLE} " +
        "INNER JOIN  ( comments INDEXED BY comment_index ) " +
        "ON comments.issue_id = comment_metadata.issue_id " +
        "WHERE comment_metadata.issue_id = ? " +
        "ORDER BY ${DbComment.CREATION_DATE} DESC " +
        "LIMIT ? OFFSET ?"
  }

  override fun getComment(commentId: Long): Single<DbComment> = query(db, SELECT + WHERE_COMMENT_ID, commentId.toString())
      .compose(toItemLegacy(DbComment.COMMENT_MAPPER, ioScheduler))

  /**
   * Arguments are passed as maxResults then startAt to match LIMIT before OFFSET. The fallback
   * triple gives a total of 0 and no comments, and the string template turns its first value into
   * text.
   */
  override fun getComments(issueId: Long, startAt: Int, maxResults: Int): Single<DbCommentResult> =
      query(db, GET_ISSUE_WITH_COUNT, issueId.toString(), maxResults.toString(), startAt.toString())
      .compose(toItemLegacy(DbComment.COMMENT_TRIPLE_MAPPER, ioScheduler))
      .compose(defaultIfNoEntryLegacy(Triple(DateTime(Instant.EPOCH), 0, emptyList())))
      .map { (obtained, total, comments) ->
        DbCommentResult(startAt, maxResults, total, "$obtained", comments)
      }

  override fun writeComments(vararg comments: DbComment) {
    DbUtils.write(db, "comments", *comments)
  }

  override fun writeCommentMetadata(issueId: Long, count: Int, receivedDate: String) {
    DbUtils.write(db, DbCommentMetadata.TABLE, DbCommentMetadata(issueId, count, receivedDate))
  }

  /**
   * andThen starts the metadata delete only after the comment delete has finished.
   */
  override fun deleteComments(issueId: Long) =
      Completable
          .fromAction { deleteCommentsSynchronous(issueId) }
          .andThen(deleteCommentCount(issueId))

  override fun deleteCommentsSynchronous(issueId: Long) {
    DbUtils.delete(db, "comments", WHERE_ISSUE_ID, issueId.toString())
  }

  override fun deleteCommentCount(issueId: Long) =
      Completable.fromAction {
        DbUtils.delete(db, DbCommentMetadata.TABLE, "${DbCommentMetadata.ISSUE_ID} = ?", issueId.toString())
      }
}
