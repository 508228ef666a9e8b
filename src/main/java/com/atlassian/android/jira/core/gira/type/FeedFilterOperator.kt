/*
 * Maps the FeedFilterOperator GraphQL enum's seven operators to Kotlin constants, with UNKNOWN__
 * as the result for any raw string that matches none of them.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class FeedFilterOperator(
  val rawValue: String,
) {
  AFTER("AFTER"),
  BEFORE("BEFORE"),
  BETWEEN("BETWEEN"),
  CONTAINS("CONTAINS"),
  DOES_NOT_CONTAIN("DOES_NOT_CONTAIN"),
  IS("IS"),
  NOT("NOT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list holds the seven operators and leaves out UNKNOWN__, in the same order
     * as knownValues().
     */
    val type: EnumType = EnumType(
      name = "FeedFilterOperator",
      values = listOf("AFTER", "BEFORE", "BETWEEN", "CONTAINS", "DOES_NOT_CONTAIN", "IS", "NOT")
    )

    /**
     * Scans every constant and compares case-sensitively; "IS" returns IS, while "is" or an empty
     * string returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FeedFilterOperator {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    /**
     * Returns a new array on each call, excluding UNKNOWN__.
     */
    fun knownValues(): Array<FeedFilterOperator> = arrayOf(
      AFTER,
      BEFORE,
      BETWEEN,
      CONTAINS,
      DOES_NOT_CONTAIN,
      IS,
      NOT,
    )
  }
}
