/*
 * Maps the fourteen ColorKey schema values to Kotlin constants, plus UNKNOWN__ for strings outside
 * that set. UNKNOWN__ is left out of the schema type's value list.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ColorKey(val rawValue: String) {
  color_1("color_1"),
  color_2("color_2"),
  color_3("color_3"),
  color_4("color_4"),
  color_5("color_5"),
  color_6("color_6"),
  color_7("color_7"),
  color_8("color_8"),
  color_9("color_9"),
  color_10("color_10"),
  color_11("color_11"),
  color_12("color_12"),
  color_13("color_13"),
  color_14("color_14"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ColorKey",
        values = listOf("color_1", "color_2", "color_3", "color_4", "color_5", "color_6", "color_7", "color_8", "color_9", "color_10", "color_11", "color_12", "color_13", "color_14")
    )

    /**
     * Scans every constant comparing rawValue exactly; for example "color_3" gives color_3, while
     * "COLOR_3" or "color_15" falls through to UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): ColorKey {
      for (value in ColorKey.values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return ColorKey.UNKNOWN__
    }
  }
}
