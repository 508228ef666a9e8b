/*
 * Converts raw sprint state strings to ACTIVE, CLOSED or FUTURE, and returns UNKNOWN__ for any
 * other string instead of throwing.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class JiraSprintState(
  val rawValue: String
) {
  ACTIVE("ACTIVE"),
  CLOSED("CLOSED"),
  FUTURE("FUTURE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "JiraSprintState",
          values = listOf("ACTIVE", "CLOSED", "FUTURE")
        )

    /**
     * Exact, case-sensitive match, so "CLOSED" gives CLOSED and "closed" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraSprintState = JiraSprintState.values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<JiraSprintState> = arrayOf(
          ACTIVE,
          CLOSED,
          FUTURE,
        )
  }
}
