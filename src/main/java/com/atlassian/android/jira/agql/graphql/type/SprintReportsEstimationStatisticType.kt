/*
 * Maps the schema's sprint-report estimation statistics to Kotlin constants keyed by their wire
 * strings. Strings are read back through safeValueOf.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SprintReportsEstimationStatisticType(val rawValue: String) {
  ISSUE_COUNT("ISSUE_COUNT"),
  ORIGINAL_ESTIMATE("ORIGINAL_ESTIMATE"),
  STORY_POINTS("STORY_POINTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SprintReportsEstimationStatisticType",
      values = listOf(
        "ISSUE_COUNT",
        "ORIGINAL_ESTIMATE",
        "STORY_POINTS"
      )
    )

    /**
     * An exact match is needed, so "story_points" yields UNKNOWN__ rather than STORY_POINTS.
     */
    fun safeValueOf(rawValue: String): SprintReportsEstimationStatisticType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SprintReportsEstimationStatisticType> = arrayOf(
      ISSUE_COUNT,ORIGINAL_ESTIMATE,STORY_POINTS
    )
  }
}
