package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Three schema states plus UNKNOWN__. UNKNOWN__ covers any value this enum does not list, so
 * callers must handle it alongside the three real states.
 */
enum class BoardFeatureStatus(
  val rawValue: String,
) {
  /**
   * This feature is not available yet.
   */
  COMING_SOON("COMING_SOON"),
  /**
   * This feature is disabled on the board.
   */
  DISABLED("DISABLED"),
  /**
   * This feature is in use on the board.
   */
  ENABLED("ENABLED"),
  /**
   * Stands for any value not known to this version of the schema, as returned by [safeValueOf].
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * UNKNOWN__ is left out of both knownValues lists, so it is never offered as a schema value.
   */
  companion object {
    /**
     * Returns the GraphQL type of this enum.
     */
    val type: EnumType =
        EnumType(name = "BoardFeatureStatus", values = listOf("COMING_SOON", "DISABLED",
            "ENABLED"))

    /**
     * Returns the BoardFeatureStatus matching the given raw value.
     * If you see [UNKNOWN__] it means the value was not known.
     * This can indicate that your schema is not up to date or not correct.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      // Exact, case-sensitive match. "enabled" in lower case returns UNKNOWN__, not ENABLED.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns an array of all the known values of this enum type.
     */
    fun knownValues() = arrayOf(COMING_SOON, DISABLED, ENABLED)
  }
}
