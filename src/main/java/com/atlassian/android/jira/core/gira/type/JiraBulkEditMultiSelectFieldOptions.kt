/*
 * Mirrors the GraphQL enum JiraBulkEditMultiSelectFieldOptions as Kotlin constants, and
 * safeValueOf decodes server strings by falling back to UNKNOWN__, so an unrecognised value never
 * throws.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class JiraBulkEditMultiSelectFieldOptions(
  val rawValue: String
) {
  ADD("ADD"),
  REMOVE("REMOVE"),
  REMOVE_ALL("REMOVE_ALL"),
  REPLACE("REPLACE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only the four schema values are listed here, and UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
          "JiraBulkEditMultiSelectFieldOptions",
          listOf(
            "ADD",
            "REMOVE",
            "REMOVE_ALL",
            "REPLACE"
          )
        )
    
    fun safeValueOf(rawValue: String): JiraBulkEditMultiSelectFieldOptions {
      // The match on rawValue is exact and case-sensitive, so "ADD" gives ADD but "add" gives
      // UNKNOWN__.
      return JiraBulkEditMultiSelectFieldOptions.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    fun knownValues(): Array<JiraBulkEditMultiSelectFieldOptions> {
      return values().filterNot { it == UNKNOWN__ }.toTypedArray()
    }
  }
}
