/*
 * Builds a DbComment from the current row of a cursor over comment columns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils.getBool
import com.atlassian.android.common.db.utils.DbUtils.getLong
import com.atlassian.android.common.db.utils.DbUtils.getString
import com.atlassian.android.common.db.utils.Mapper

class CommentMapper : Mapper<DbComment> {
  /**
   * Reads each column by name, in the order of DbComment's constructor. It neither moves nor
   * closes the cursor, so callers such as CommentTripleMapper drive the iteration.
   */
  override fun read(cursor: Cursor): DbComment = DbComment(
      getLong(cursor, "comment_id"),
      getLong(cursor, "issue_id"),
      getString(cursor, "body"),
      getBool(cursor, "is_jsd_public"),
      getString(cursor, "author_display_name"),
      getString(cursor, "author_account_id"),
      getString(cursor, "avatar_url"),
      getString(cursor, "creation_date"),
      getString(cursor, "update_date"),
      getString(cursor, "received_date")
  )
}
