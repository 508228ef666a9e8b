package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils.getInt
import com.atlassian.android.common.db.utils.DbUtils.getString
import com.atlassian.android.common.db.utils.Mapper

/**
 * Map a triple of values:
 * <ul>
 *   <li>Metadata: Received date</li>
 *   <li>Metadata: Comment count</li>
 *   <li>Comments: Page of DbComment, if any exist</li>
 * </ul>
 */
class CommentTripleMapper : Mapper<Triple<String, Int, List<DbComment>>> {
  override fun read(cursor: Cursor): Triple<String, Int, List<DbComment>> {
    val list = mutableListOf<DbComment>()
    // Count and date are read from the current row before any move, so the cursor must already sit
    // on the first joined row.
    val count = getInt(cursor, DbCommentMetadata.COUNT)
    val receivedDate = getString(cursor, DbCommentMetadata.RECEIVED_DATE)
    if (count > 0) {
      do {
        list += DbComment.COMMENT_MAPPER.read(cursor)
      } while (cursor.moveToNext())
    }
    // The mapper closes the cursor itself; callers must not reuse it.
    cursor.close()
    return Triple(receivedDate, count, list)
  }
}
