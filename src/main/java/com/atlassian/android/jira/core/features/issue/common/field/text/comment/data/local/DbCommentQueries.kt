/*
 * Wraps SQLDelight statements over the dbComment and dbCommentMetadata tables: one observable
 * paged read that joins an issue's metadata row with its comments, plus inserts and deletes. Every
 * write calls notifyQueries with the tables it touched, and the read listens on both tables, so
 * any write re-runs active dbGetCommentsWithMetadata queries. The multi-statement writes run
 * inside transaction and notify only after the block returns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DbCommentQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds the paged read with a caller-supplied mapper. Columns 0 and 1 come from the metadata
   * row and are forced non-null; the comment columns stay nullable because the LEFT JOIN yields
   * one all-null comment row when the issue has metadata but no comments. With limit 20 and offset
   * 40 it returns rows 41 to 60, newest creation_date first.
   */
  public fun <T : Any> dbGetCommentsWithMetadata(
    issueId: Long,
    limit: Long,
    offset: Long,
    mapper: (
      count: Long,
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
    ) -> T,
  ): Query<T> = DbGetCommentsWithMetadataQuery(issueId, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)
    )
  }

  /**
   * Maps each row into DbGetCommentsWithMetadata in column order.
   */
  public fun dbGetCommentsWithMetadata(
    issueId: Long,
    limit: Long,
    offset: Long,
  ): Query<DbGetCommentsWithMetadata> = dbGetCommentsWithMetadata(issueId, limit, offset)
      { count, metadata_received_date, comment_id, creation_date, received_date, update_date, body,
          is_jsd_public, author_display_name, author_account_id, avatar_url ->
    DbGetCommentsWithMetadata(count, metadata_received_date, comment_id, creation_date,
        received_date, update_date, body, is_jsd_public, author_display_name, author_account_id,
        avatar_url)
  }

  /**
   * Bind indexes 0 to 9 follow the column list in the SQL, so reordering one requires reordering
   * the other.
   */
  public fun writeComment(dbComment: DbComment) {
    driver.execute(-1065423296, """
        |INSERT INTO dbComment (comment_id, issue_id, body, is_jsd_public, author_display_name, author_account_id, avatar_url, creation_date, update_date, received_date)
        |  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(0, dbComment.comment_id)
          bindLong(1, dbComment.issue_id)
          bindString(2, dbComment.body)
          bindBoolean(3, dbComment.is_jsd_public)
          bindString(4, dbComment.author_display_name)
          bindString(5, dbComment.author_account_id)
          bindString(6, dbComment.avatar_url)
          bindString(7, dbComment.creation_date)
          bindString(8, dbComment.update_date)
          bindString(9, dbComment.received_date)
        }
    // Only dbComment listeners are notified; the stored metadata count is not touched by comment
    // writes or deletes.
    notifyQueries(-1065423296, { emit -> emit("dbComment") })
  }

  /**
   * Keeps the issue's metadata row, so the joined read still returns one metadata row with null
   * comment columns afterwards.
   */
  public fun deleteComments(issueId: Long) {
    driver.execute(-1426635393, """
        |DELETE FROM dbComment
        |WHERE issue_id = ?
        """.trimMargin(), 1) {
          bindLong(0, issueId)
        }
    notifyQueries(-1426635393, { emit -> emit("dbComment") })
  }

  public fun deleteComment(commentId: Long) {
    driver.execute(231074164, """
        |DELETE FROM dbComment
        |WHERE comment_id = ?
        """.trimMargin(), 1) {
          bindLong(0, commentId)
        }
    notifyQueries(231074164, { emit -> emit("dbComment") })
  }

  /**
   * Upserts the metadata: the UPDATE changes an existing row for the issue, then INSERT OR IGNORE
   * creates the row when none matched, with IGNORE suppressing a constraint conflict instead of
   * failing. The transaction makes both steps commit or roll back together.
   */
  public fun writeCommentMetadata(
    issueId: Long,
    count: Long,
    receivedDate: String,
  ): Unit = transaction  {
    driver.execute(1491562880, """
          |UPDATE dbCommentMetadata
          |  SET issue_id = ?, -- in order to keep same generated API
          |      count = ?,
          |      metadata_received_date = ?
          |  WHERE issue_id = ?
          """.trimMargin(), 4) {
            bindLong(0, issueId)
            bindLong(1, count)
            bindString(2, receivedDate)
            bindLong(3, issueId)
          }
    driver.execute(1491562881, """
          |INSERT OR IGNORE INTO dbCommentMetadata(issue_id, count, metadata_received_date)
          |  VALUES (?, ?, ?)
          """.trimMargin(), 3) {
            bindLong(0, issueId)
            bindLong(1, count)
            bindString(2, receivedDate)
          }
  }.also {
    // Runs after the transaction block, so listeners hear one notification covering both
    // statements.
    notifyQueries(-69956209, { emit -> emit("dbCommentMetadata") })
  }

  /**
   * Both deletes commit or roll back together; afterwards the joined read returns no rows for the
   * issue, since it starts from dbCommentMetadata.
   */
  public fun deleteCommentsWithMetadata(issueId: Long): Unit = transaction  {
    driver.execute(-1136243739, """
        |DELETE FROM dbComment
        |    WHERE dbComment.issue_id = ?
        """.trimMargin(), 1) {
          bindLong(0, issueId)
        }
    driver.execute(-1136243738, """
        |DELETE FROM dbCommentMetadata
        |    WHERE dbCommentMetadata.issue_id = ?
        """.trimMargin(), 1) {
          bindLong(0, issueId)
        }
  }.also {
    notifyQueries(427867444, { emit ->
      emit("dbComment")
      emit("dbCommentMetadata")
    })
  }



  /**
   * Live query whose listeners register on both tables, so a notification for either one triggers
   * a re-execution.
   */
  private inner class DbGetCommentsWithMetadataQuery<out T : Any>(
    public val issueId: Long,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbCommentMetadata", "dbComment", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbCommentMetadata", "dbComment", listener = listener)
    }

    /**
     * Selecting FROM dbCommentMetadata means an issue with comments but no metadata row returns
     * nothing; issueId, limit and offset fill the three placeholders in that order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1076254593, """
    |SELECT dbCommentMetadata.count, dbCommentMetadata.metadata_received_date,
    | dbComment.comment_id, dbComment.creation_date, dbComment.received_date,
    | dbComment.update_date, dbComment.body, dbComment.is_jsd_public, dbComment.author_display_name,
    | dbComment.author_account_id, dbComment.avatar_url
    |  FROM dbCommentMetadata
    |LEFT JOIN dbComment INDEXED BY comment_index
    |ON dbComment.issue_id = dbCommentMetadata.issue_id
    |WHERE dbCommentMetadata.issue_id = ?
    |ORDER BY creation_date DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 3) {
          bindLong(0, issueId)
          bindLong(1, limit)
          bindLong(2, offset)
        }

    override fun toString(): String = "DbComment.sq:dbGetCommentsWithMetadata"
  }
}
