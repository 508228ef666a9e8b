package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class RoadmapPaletteColor(
  val rawValue: String
) {
  /**
   * Represents blue colour.
   */
  BLUE("BLUE"),
  /**
   * Represents dark blue colour.
   */
  DARK_BLUE("DARK_BLUE"),
  /**
   * Represents dark green colour.
   */
  DARK_GREEN("DARK_GREEN"),
  /**
   * Represents dark grey colour.
   */
  DARK_GREY("DARK_GREY"),
  /**
   * Represents dark orange colour.
   */
  DARK_ORANGE("DARK_ORANGE"),
  /**
   * Represents dark purple colour.
   */
  DARK_PURPLE("DARK_PURPLE"),
  /**
   * Represents dark teal colour.
   */
  DARK_TEAL("DARK_TEAL"),
  /**
   * Represents dark yellow colour.
   */
  DARK_YELLOW("DARK_YELLOW"),
  /**
   * Represents green colour.
   */
  GREEN("GREEN"),
  /**
   * Represents grey colour.
   */
  GREY("GREY"),
  /**
   * Represents orange colour.
   */
  ORANGE("ORANGE"),
  /**
   * Represents purple colour.
   */
  PURPLE("PURPLE"),
  /**
   * Represents teal colour.
   */
  TEAL("TEAL"),
  /**
   * Represents yellow colour.
   */
  YELLOW("YELLOW"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__");


  companion object {
    /**
     * Lists only the schema's fourteen colours; UNKNOWN__ is left out because it exists only on
     * this client.
     */
    val type: EnumType = EnumType(
      "RoadmapPaletteColor",
      listOf(
      "BLUE",
      "DARK_BLUE",
      "DARK_GREEN",
      "DARK_GREY",
      "DARK_ORANGE",
      "DARK_PURPLE",
      "DARK_TEAL",
      "DARK_YELLOW",
      "GREEN",
      "GREY",
      "ORANGE",
      "PURPLE",
      "TEAL",
      "YELLOW"
      )
    )

    /**
     * Exact, case-sensitive match over all entries, so "blue" or any colour the server adds later
     * yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RoadmapPaletteColor {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      // Reached only when no entry matched; callers never get null or an exception.
      return UNKNOWN__
    }

    /**
     * Same fourteen colours as the schema list, without the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<RoadmapPaletteColor> = arrayOf(
      BLUE,
      DARK_BLUE,
      DARK_GREEN,
      DARK_GREY,
      DARK_ORANGE,
      DARK_PURPLE,
      DARK_TEAL,
      DARK_YELLOW,
      GREEN,
      GREY,
      ORANGE,
      PURPLE,
      TEAL,
      YELLOW
    )
  }
}
