package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Two-state toggle plus UNKNOWN__ for values not listed here. Unlike BoardFeatureStatus, it has no
 * COMING_SOON state.
 */
enum class BoardFeatureToggleStatus(
  val rawValue: String,
) {
  /**
   * Disabled.
   */
  DISABLED("DISABLED"),
  /**
   * Enabled.
   */
  ENABLED("ENABLED"),
  /**
   * Stands for any value not known to this version of the schema, as returned by [safeValueOf].
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * knownValues lists only DISABLED and ENABLED, never UNKNOWN__.
   */
  companion object {
    /**
     * Returns the GraphQL type of this enum.
     */
    val type: EnumType =
        EnumType(name = "BoardFeatureToggleStatus", values = listOf("DISABLED", "ENABLED"))

    /**
     * Returns the BoardFeatureToggleStatus matching the given raw value.
     * If you see [UNKNOWN__] it means the value was not known.
     * This can indicate that your schema is not up to date or not correct.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      // Exact, case-sensitive match. Any other string, including the empty string, yields
      // UNKNOWN__.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns an array of all the known values of this enum type.
     */
    fun knownValues() = arrayOf(DISABLED, ENABLED)
  }
}
