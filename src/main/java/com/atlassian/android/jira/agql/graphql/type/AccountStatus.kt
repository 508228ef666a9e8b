package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * UNKNOWN__ is absent from both knownValues lists, which hold only the three schema values.
 */
enum class AccountStatus(
  val rawValue: String,
) {
  /**
   * The account for this user is active.
   */
  active("active"),
  /**
   * The account for this user is closed.
   */
  closed("closed"),
  /**
   * The account for this user is inactive.
   */
  inactive("inactive"),
  /**
   * Stands for any value not known to this version of the schema, as returned by [safeValueOf].
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns the GraphQL type of this enum.
     */
    val type: EnumType =
        EnumType(name = "AccountStatus", values = listOf("active", "closed", "inactive"))

    /**
     * Returns the AccountStatus matching the given raw value.
     * If you see [UNKNOWN__] it means the value was not known.
     * This can indicate that your schema is not up to date or not correct.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      // Matching is exact and case-sensitive, so "Active" maps to UNKNOWN__, not active.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns an array of all the known values of this enum type.
     */
    fun knownValues() = arrayOf(active, closed, inactive)
  }
}
