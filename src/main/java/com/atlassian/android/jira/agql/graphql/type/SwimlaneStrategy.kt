/*
 * Maps the schema's swimlane strategies to Kotlin constants that carry their wire strings, and
 * describes the schema enum through the companion's type.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SwimlaneStrategy(val rawValue: String) {
  ASSIGNEE("ASSIGNEE"),
  ISSUECHILDREN("ISSUECHILDREN"),
  ISSUEPARENT("ISSUEPARENT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SwimlaneStrategy",
      values = listOf(
        "ASSIGNEE",
        "ISSUECHILDREN",
        "ISSUEPARENT",
        "NONE"
      )
    )

    /**
     * Matching is exact over all constants, so "NONE" gives NONE, while "none" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SwimlaneStrategy = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SwimlaneStrategy> = arrayOf(
      ASSIGNEE,ISSUECHILDREN,ISSUEPARENT,NONE
    )
  }
}
