/*
 * Converts the joined query row into the app Comment and a Comment into a dbComment insert row,
 * storing the body as editor Content JSON and dates as Joda DateTime strings that DateTime.parse
 * reads back.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import javax.inject.Inject
import org.joda.time.DateTime

class DbCommentTransformer @Inject constructor() {
  /**
   * Only valid for rows carrying a comment: every comment column is forced non-null, so the
   * all-null no-comment row throws NullPointerException.
   */
  fun DbGetCommentsWithMetadata.toAppModel() = Comment(
      comment_id!!,
      body = Content.fromJson(body!!),
      isJsdPublic = is_jsd_public!!,
      authorName = author_display_name!!,
      authorAccountId = author_account_id!!,
      avatarUrl = avatar_url!!,
      creationDate = DateTime.parse(creation_date!!),
      updateDate = DateTime.parse(update_date!!),
      receivedDate = DateTime.parse(received_date!!)
  )

  /**
   * received_date is stamped with the current time at conversion rather than copied from the
   * Comment.
   */
  fun Comment.toDbModel(issueId: Long) = DbComment(
      comment_id = id,
      issue_id = issueId,
      body = body.toJson(),
      is_jsd_public = isJsdPublic,
      author_display_name = authorName,
      author_account_id = authorAccountId,
      avatar_url = avatarUrl,
      creation_date = creationDate.toString(),
      update_date = updateDate.toString(),
      received_date = DateTime().toString()
  )
}
