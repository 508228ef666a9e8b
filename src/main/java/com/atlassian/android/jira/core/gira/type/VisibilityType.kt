/*
 * Maps GraphQL VisibilityType strings to enum constants, folding any unrecognized string into
 * UNKNOWN__ instead of failing.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class VisibilityType(
  val rawValue: String,
) {
  GROUP("GROUP"),
  ROLE("ROLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VisibilityType", listOf("GROUP", "ROLE"))

    /**
     * Scans every constant in order, so an input such as "USER" matches none and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VisibilityType {
      values().forEach {
        if (it.rawValue == rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<VisibilityType> = arrayOf(
        GROUP,
        ROLE
    )
  }
}
