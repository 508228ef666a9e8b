package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

/**
 * An object background image type in Jira.
 */
enum class JiraBackgroundType(val rawValue: String) {
  /**
   * A value representing the attachment option.
   */
  ATTACHMENT("ATTACHMENT"),
  /**
   * A value representing the color option.
   */
  COLOR("COLOR"),
  /**
   * A value representing the custom option.
   */
  CUSTOM("CUSTOM"),
  /**
   * A value representing the gradient option.
   */
  GRADIENT("GRADIENT"),
  /**
   * A value representing the unsplash option.
   */
  UNSPLASH("UNSPLASH"),
  /**
   * A value not known to this client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These are the five schema values; UNKNOWN__ is left out because it is only a client
     * fallback.
     */
    val type: EnumType = EnumType(
        name = "JiraBackgroundType",
        values = listOf(
            "ATTACHMENT",
            "COLOR",
            "CUSTOM",
            "GRADIENT",
            "UNSPLASH"
        )
    )

    /**
     * A linear scan over all entries; "PATTERN" would yield UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): JiraBackgroundType =
        JiraBackgroundType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Keep these five in step with the type list above.
     */
    fun knownValues(): Array<JiraBackgroundType> = arrayOf<JiraBackgroundType>(
        ATTACHMENT,
        COLOR,
        CUSTOM,
        GRADIENT,
        UNSPLASH
    )
  }
}
