/*
 * Input with two optional time strings, each defaulting to Optional.Absent, which Apollo treats as
 * distinct from an explicit null.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraTimeTrackingFieldInput(
  /**
   * @defer
   */
  val originalEstimate: Optional<String?> = Optional.Absent,
  /**
   * @defer
   */
  val timeRemaining: Optional<String?> = Optional.Absent,
)
