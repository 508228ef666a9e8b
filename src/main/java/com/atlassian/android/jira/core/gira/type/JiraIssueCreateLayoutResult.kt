package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

/**
 * Result of an issue create layout query. Can either be a JiraIssueCreateLayout or a QueryError.
 */
class JiraIssueCreateLayoutResult {
  companion object {
    /**
     * A result resolves to exactly one of these two member types.
     */
    val type: UnionType = UnionType(
      "JiraIssueCreateLayoutResult",
      JiraIssueCreateLayout.type,
      QueryError.type,
    )
  }
}
