package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

/**
 * Available colours for JiraStatusCategory
 */
enum class JiraStatusCategoryColor(
  /**
   * The raw type value
   */
  val rawValue: String,
) {
  /**
   * Each raw value equals its constant name and the schema value exactly. Keep this list in step
   * with type and knownValues.
   */
  BLUE_GRAY("BLUE_GRAY"),
  BROWN("BROWN"),
  GREEN("GREEN"),
  MEDIUM_GRAY("MEDIUM_GRAY"),
  WARM_RED("WARM_RED"),
  YELLOW("YELLOW"),
  /**
   * An enum value that may have been added in a newer version of the schema than this client knows of
   */
  UNKNOWN__("UNKNOWN__")
  ;

  /**
   * Both type and knownValues hold only the six schema values, since UNKNOWN__ exists only on the
   * client. safeValueOf matches case-sensitively, so any other string, such as "green", yields
   * UNKNOWN__.
   */
  companion object {
    /**
     * The type associated with this enum
     */
    val type: EnumType = EnumType(
      name = "JiraStatusCategoryColor", values = listOf("BLUE_GRAY", "BROWN", "GREEN", "MEDIUM_GRAY",
        "WARM_RED", "YELLOW")
    )

    /**
     * Find the enum value from its raw value
     *
     * In many cases, you should consider using the [knownValues] method to find a value because it's not expected use
     * cases cannot be handled exhaustively
     */
    fun safeValueOf(rawValue: String): JiraStatusCategoryColor = values().firstOrNull { it.rawValue == rawValue } ?:
    UNKNOWN__

    /**
     * Returns the list of known values
     *
     * If using exhaustive pattern matching is important, this method allows you to cover all _known_ cases and leave
     * all _unknown_ values out
     *
     * ```
     * when (response.data.response) {
     *   JiraStatusCategoryColor.knownValues() -> // handle the exhaustive list of well known values
     *   JiraStatusCategoryColor.UNKNOWN__ -> // handle unknown values here
     * }
     * ```
     *
     * If new values are added in the schema, the UNKNOWN__ cases will be updated and the well known values will remain
     * smart cast. This helps keep your code safe by forcing you to handle new cases without breaking
     */
    fun knownValues(): Array<JiraStatusCategoryColor> = arrayOf(BLUE_GRAY, BROWN, GREEN, MEDIUM_GRAY, WARM_RED,
        YELLOW)
  }
}
