package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils.getBool
import com.atlassian.android.common.db.utils.DbUtils.getLong
import com.atlassian.android.common.db.utils.DbUtils.getString
import com.atlassian.android.common.db.utils.Mapper

class CommentMapper : Mapper<DbComment> {
  /**
   * Arguments must follow the DbComment constructor's parameter order; columns are read by name
   * from the current row, so the cursor must already sit on a row.
   */
  override fun read(cursor: Cursor): DbComment = DbComment(
      getLong(cursor, DbComment.COMMENT_ID),
      getLong(cursor, DbComment.ISSUE_ID),
      getString(cursor, DbComment.BODY),
      getBool(cursor, DbComment.IS_JSD_PUBLIC),
      getString(cursor, DbComment.AUTHOR_DISPLAY_NAME),
      getString(cursor, DbComment.AUTHOR_ACCOUNT_ID),
      getString(cursor, DbComment.AVATAR_URL),
      getString(cursor, DbComment.CREATION_DATE),
      getString(cursor, DbComment.UPDATE_DATE),
      getString(cursor, DbComment.RECEIVED_DATE)
  )
}
