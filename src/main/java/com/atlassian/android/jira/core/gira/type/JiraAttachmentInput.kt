package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The input fields used to create or update an attachment.
 */
data class JiraAttachmentInput(
  /**
   * The MediaPicker file IDs for the files being attached.
   */
  val mediaApiFileIds: Optional<List<String>?> = Optional.Absent
)
