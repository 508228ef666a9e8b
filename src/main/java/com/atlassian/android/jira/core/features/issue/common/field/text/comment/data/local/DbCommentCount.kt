/*
 * Models the stored comment total of one issue as a table row. It defines the comment_count table
 * schema, reads rows back through CommentCountMapper and writes them as ContentValues.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils.getInt
import com.atlassian.android.common.db.utils.DbUtils.getLong
import com.atlassian.android.common.db.utils.Mapper
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

class DbCommentCount(val issueId: Long, val count: Int) : Writeable {

  companion object {
    const val TABLE = "comment_count"
    const val ISSUE_ID = "issue_id"
    const val COUNT = "count"
    /**
     * Makes issue_id the primary key and adds an integer count column. The mapper and write use
     * these same column constants, so any rename must stay consistent across all three.
     */
    val CREATE = SchemaHelper(TABLE)
        .primaryKey(ISSUE_ID)
        .intColumn(COUNT)
        .build()
    val MAPPER = CommentCountMapper()

    /**
     * Sizes the ContentValues in write for the two columns it puts.
     */
    private const val FIELD_COUNT = 2
  }

  class CommentCountMapper : Mapper<DbCommentCount> {
    override fun read(cursor: Cursor): DbCommentCount = DbCommentCount(
        issueId = getLong(cursor, ISSUE_ID),
        count = getInt(cursor, COUNT)
    )
  }

  override fun write(): ContentValues = ContentValues(FIELD_COUNT).apply {
    put(ISSUE_ID, issueId)
    put(COUNT, count)
  }
}
