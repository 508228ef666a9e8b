/*
 * Sort direction enum whose schema type and knownValues list only ASC and DESC; UNKNOWN__ stands
 * for any other raw value.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class OrderDirection(val rawValue: String) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
        "OrderDirection",
        listOf("ASC", "DESC")
    )
    fun knownValues() = arrayOf(
	  ASC,
	  DESC
    )
    /**
     * Matches rawValue case-sensitively across every entry, so "asc" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String) = OrderDirection.values().find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
