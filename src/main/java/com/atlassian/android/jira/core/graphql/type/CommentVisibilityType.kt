/*
 * Maps CommentVisibilityType enum strings to Kotlin constants, with UNKNOWN__ as the fallback
 * rather than an exception.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class CommentVisibilityType(val rawValue: String) {
  group("group"),
  role("role"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CommentVisibilityType",
        values = listOf("group", "role")
    )
    /**
     * Scans every constant for an exact, case-sensitive match, so "GROUP" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): CommentVisibilityType {
      for (value in CommentVisibilityType.values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return CommentVisibilityType.UNKNOWN__
    }

    /**
     * Omits UNKNOWN__, matching the schema's value list.
     */
    public fun knownValues(): Array<CommentVisibilityType> = arrayOf(group,
        role)
  }
}
