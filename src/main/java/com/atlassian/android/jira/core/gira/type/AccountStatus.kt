/*
 * Maps account states to their wire strings. safeValueOf turns any unrecognised string into
 * UNKNOWN__ instead of throwing. knownValues and type list only the three schema values.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class AccountStatus(
  val rawValue: String
) {
  active("active"),

  closed("closed"),

  inactive("inactive"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AccountStatus",
      values = listOf("active", "closed", "inactive")
    )

    /**
     * The scan covers all four constants, including UNKNOWN__, so the literal "UNKNOWN__" maps
     * back to itself.
     */
    fun safeValueOf(rawValue: String): AccountStatus {
      for (__value in values()) {
        if(__value.rawValue == rawValue) {
          return __value
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<AccountStatus> = arrayOf(
          active,
          closed,
          inactive
      )
  }
}
