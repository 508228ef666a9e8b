/*
 * Maps the two activity sort orders to their wire strings, with UNKNOWN__ returned by safeValueOf
 * for anything else. knownValues leaves that fallback out.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class ActivitySortOrder(
  val rawValue: String
) {
  NEWEST_FIRST("NEWEST_FIRST"),

  OLDEST_FIRST("OLDEST_FIRST"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ActivitySortOrder",
      values = listOf("NEWEST_FIRST", "OLDEST_FIRST")
    )

    /**
     * For example, "OLDEST_FIRST" returns OLDEST_FIRST, while "oldest_first" or an empty string
     * falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ActivitySortOrder {
      for (__value in values()) {
        if(__value.rawValue == rawValue) {
          return __value
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<ActivitySortOrder> = arrayOf(
          NEWEST_FIRST,
          OLDEST_FIRST
      )
  }
}
