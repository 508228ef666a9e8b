package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * With Absent, user is left out of the request. Present(null) sends an explicit null.
 */
data class JiraUserFieldInput(
  /**
   * The fieldId to for the field to be modified. Must be configured on the screen
   */
  val fieldId: String,
  /**
   * @defer
   */
  val user: Optional<JiraUserInput?> = Optional.Absent,
)
