package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Defines current state of the sprint.
 */
enum class RoadmapSprintState(
  val rawValue: String
) {
  /**
   * Sprint is currently active.
   */
  ACTIVE("ACTIVE"),
  /**
   * Sprint is already completed.
   */
  CLOSED("CLOSED"),
  /**
   * Sprint was not started yet.
   */
  FUTURE("FUTURE"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__");


  companion object {
    /**
     * The schema states are only the three listed here; UNKNOWN__ is client-side.
     */
    val type: EnumType = EnumType(
      "RoadmapSprintState",
      listOf(
      "ACTIVE",
      "CLOSED",
      "FUTURE"
      )
    )

    /**
     * Case-sensitive scan; "active" or a new server state returns UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): RoadmapSprintState {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      return UNKNOWN__
    }

    /**
     * Excludes UNKNOWN__, matching the schema list above.
     */
    fun knownValues(): Array<RoadmapSprintState> = arrayOf(
      ACTIVE,
      CLOSED,
      FUTURE
    )
  }
}
