/*
 * Input for an issue type: issueTypeId is required, while id defaults to Absent and is left out
 * unless set.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraIssueTypeInput(
  val id: Optional<String?> = Optional.Absent,
  val issueTypeId: String
)
