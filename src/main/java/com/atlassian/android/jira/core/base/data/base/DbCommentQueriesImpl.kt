/*
 * Reads and writes cached issue comments and a per-issue comment metadata row through a SqlDriver.
 * One paged read joins the metadata row with that issue's comments; the other methods insert,
 * update or delete rows in the two tables. After running its SQL, each write calls notifyQueries
 * with the list of live read queries, so any Query built by dbGetCommentsWithMetadata is told to
 * refresh. The generic read passes each cursor row to a caller's mapper by column position, and
 * the plain overload uses the DbGetCommentsWithMetadata constructor as that mapper.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbComment
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbGetCommentsWithMetadata
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbCommentQueriesImpl(
    private val database: AuthenticatedDelightDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), DbCommentQueries {
  /**
   * Registry handed to every DbGetCommentsWithMetadataQuery through the Query base class; the
   * writes notify the list that database.dbCommentQueries exposes under this name.
   */
  internal val dbGetCommentsWithMetadata: MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Columns 0 and 1 come from the metadata row and are asserted non-null. Columns 2 to 10 come
   * from the LEFT JOIN, so they are all null when the issue has metadata but no comments: a stored
   * count of 5 with no comment rows gives one row with only count and date set. is_jsd_public is
   * stored as an integer: 1 maps to true, any other number to false, and null stays null.
   */
  public override fun <T : Any> dbGetCommentsWithMetadata(
    issueId: Long,
    limit: Long,
    offset: Long,
    mapper: (
    count: Int,
    metadata_received_date: String,
    comment_id: Long?,
    creation_date: String?,
    received_date: String?,
    update_date: String?,
    body: String?,
    is_jsd_public: Boolean?,
    author_display_name: String?,
    author_account_id: String?,
    avatar_url: String?,
  ) -> T
  ): Query<T> = DbGetCommentsWithMetadataQuery(issueId, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7)?.let { it == 1L }, cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)
    )
  }

  public override fun dbGetCommentsWithMetadata(
    issueId: Long,
    limit: Long,
    offset: Long
  ): Query<DbGetCommentsWithMetadata> = dbGetCommentsWithMetadata(issueId, limit, offset) {
      count, metadata_received_date, comment_id, creation_date, received_date, update_date, body,
      is_jsd_public, author_display_name, author_account_id, avatar_url ->
    DbGetCommentsWithMetadata(
      count,
      metadata_received_date,
      comment_id,
      creation_date,
      received_date,
      update_date,
      body,
      is_jsd_public,
      author_display_name,
      author_account_id,
      avatar_url
    )
  }

  /**
   * The INSERT lists no columns, so the bind order must match the dbComment table's column order.
   * is_jsd_public is written as 1 or 0 to match the check in the read mapper.
   */
  public override fun writeComment(dbComment: DbComment): Unit {
    driver.execute(-1065423296, """
        |INSERT INTO dbComment
        |  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(1, dbComment.comment_id)
          bindLong(2, dbComment.issue_id)
          bindString(3, dbComment.body)
          bindLong(4, if (dbComment.is_jsd_public) 1L else 0L)
          bindString(5, dbComment.author_display_name)
          bindString(6, dbComment.author_account_id)
          bindString(7, dbComment.avatar_url)
          bindString(8, dbComment.creation_date)
          bindString(9, dbComment.update_date)
          bindString(10, dbComment.received_date)
        }
    notifyQueries(-1065423296, {database.dbCommentQueries.dbGetCommentsWithMetadata})
  }

  /**
   * Only comments are removed. The metadata row stays, so the read still returns one row for the
   * issue with null comment columns.
   */
  public override fun deleteComments(issueId: Long): Unit {
    driver.execute(-1426635393, """
        |DELETE FROM dbComment
        |WHERE issue_id = ?
        """.trimMargin(), 1) {
          bindLong(1, issueId)
        }
    notifyQueries(-1426635393, {database.dbCommentQueries.dbGetCommentsWithMetadata})
  }

  public override fun deleteComment(commentId: Long): Unit {
    driver.execute(231074164, """
        |DELETE FROM dbComment
        |WHERE comment_id = ?
        """.trimMargin(), 1) {
          bindLong(1, commentId)
        }
    notifyQueries(231074164, {database.dbCommentQueries.dbGetCommentsWithMetadata})
  }

  /**
   * Works as an upsert. The UPDATE rewrites an existing row, and the INSERT OR IGNORE adds a row
   * when none matched; it is ignored when it would break a table constraint.
   */
  public override fun writeCommentMetadata(
    issueId: Long,
    count: Int,
    receivedDate: String
  ): Unit {
    driver.execute(1491562880, """UPDATE dbCommentMetadata
        |  SET issue_id = ?, -- in order to keep same generated API
        |      count = ?,
        |      metadata_received_date = ?
        |  WHERE issue_id = ?""".trimMargin(), 4) {
          bindLong(1, issueId)
          bindLong(2, count.toLong())
          bindString(3, receivedDate)
          bindLong(4, issueId)
        }
    driver.execute(1491562881, """INSERT OR IGNORE INTO dbCommentMetadata(issue_id, count, metadata_received_date)
        |  VALUES (?, ?, ?)""".trimMargin(), 3) {
          bindLong(1, issueId)
          bindLong(2, count.toLong())
          bindString(3, receivedDate)
        }
    notifyQueries(-69956209, {database.dbCommentQueries.dbGetCommentsWithMetadata})
  }

  /**
   * Comments are deleted before metadata. Once the metadata row is gone, the read returns no rows
   * for this issue.
   */
  public override fun deleteCommentsWithMetadata(issueId: Long): Unit {
    driver.execute(-1136243739, """DELETE FROM dbComment
        |    WHERE dbComment.issue_id = ?""".trimMargin(), 1) {
          bindLong(1, issueId)
        }
    driver.execute(-1136243738, """DELETE FROM dbCommentMetadata
        |    WHERE dbCommentMetadata.issue_id = ?""".trimMargin(), 1) {
          bindLong(1, issueId)
        }
    notifyQueries(427867444, {database.dbCommentQueries.dbGetCommentsWithMetadata})
  }

  /**
   * Stores the bind values so that every execute call reruns the same SQL with the same issue,
   * limit and offset.
   */
  private inner class DbGetCommentsWithMetadataQuery<out T : Any>(
    public val issueId: Long,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(dbGetCommentsWithMetadata, mapper) {
    /**
     * The read starts from dbCommentMetadata, so an issue without a metadata row gives no rows
     * even if it has comments. Paging counts joined rows, newest creation_date first: limit 20
     * with offset 40 returns rows 41 to 60. INDEXED BY requires comment_index to exist, or the
     * statement fails.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1076254593, """SELECT dbCommentMetadata.count, dbCommentMetadata.metadata_received_date,
        | dbComment.comment_id, dbComment.creation_date, dbComment.received_date,
        | dbComment.update_date, dbComment.body, dbComment.is_jsd_public, dbComment.author_display_name,
        | dbComment.author_account_id, dbComment.avatar_url
        |  FROM dbCommentMetadata
        |LEFT JOIN dbComment INDEXED BY comment_index
        |ON dbComment.issue_id = dbCommentMetadata.issue_id
        |WHERE dbCommentMetadata.issue_id = ?
        |ORDER BY creation_date DESC
        |LIMIT ? OFFSET ?""".trimMargin(), 3) {
          bindLong(1, issueId)
          bindLong(2, limit)
          bindLong(3, offset)
        }

    public override fun toString(): String = "DbComment.sq:dbGetCommentsWithMetadata"
  }
}
