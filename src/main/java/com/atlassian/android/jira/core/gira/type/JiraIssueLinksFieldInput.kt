package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The issue link field used for filtering.
 *
 * @param linkTypeName Link type name to filter the issue links field by, such as `blocks`.
 * @param linkedIssueKeys Linked issue keys to filter the issue links field by, such as [`KRN-123`].
 */
data class JiraIssueLinksFieldInput(
  val linkTypeName: Optional<String?> = Optional.Absent,
  val linkedIssueKeys: Optional<List<String>?> = Optional.Absent,
)
