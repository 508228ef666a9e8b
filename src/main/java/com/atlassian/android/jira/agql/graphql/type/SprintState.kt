/*
 * Maps the schema's sprint states to Kotlin constants keyed by their wire strings, with UNKNOWN__
 * for strings that match nothing.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SprintState(val rawValue: String) {
  ACTIVE("ACTIVE"),
  CLOSED("CLOSED"),
  FUTURE("FUTURE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SprintState",
      values = listOf(
        "ACTIVE",
        "CLOSED",
        "FUTURE"
      )
    )

    fun safeValueOf(rawValue: String): SprintState = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns only the three schema states and leaves out UNKNOWN__, unlike values().
     */
    fun knownValues(): Array<SprintState> = arrayOf(
      ACTIVE,CLOSED,FUTURE
    )
  }
}
