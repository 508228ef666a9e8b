/*
 * One row of the joined comment read: the two metadata fields are required, and comment fields are
 * nullable for the LEFT JOIN's no-comment row.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

data class DbGetCommentsWithMetadata(
  val count: Long,
  val metadata_received_date: String,
  val comment_id: Long?,
  val creation_date: String?,
  val received_date: String?,
  val update_date: String?,
  val body: String?,
  val is_jsd_public: Boolean?,
  val author_display_name: String?,
  val author_account_id: String?,
  val avatar_url: String?
)
