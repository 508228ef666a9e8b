package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * The status of a Jira version
 */
public enum class JiraVersionStatus(
  public val rawValue: String,
) {
  /**
   * The version has been archived
   */
  ARCHIVED("ARCHIVED"),
  /**
   * The version has been released
   */
  RELEASED("RELEASED"),
  /**
   * The version has not been released yet
   */
  UNRELEASED("UNRELEASED"),
  /**
   * Fallback for raw values this client does not recognise. It is kept out of the schema value
   * list and out of knownValues().
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(name = "JiraVersionStatus", values = listOf(
      "ARCHIVED",
      "RELEASED",
      "UNRELEASED"
    ))

    /**
     * Excludes UNKNOWN__, matching the schema value list above.
     */
    public fun knownValues(): Array<JiraVersionStatus> = arrayOf(
      ARCHIVED,
      RELEASED,
      UNRELEASED,
    )

    /**
     * Exact, case-sensitive match on rawValue. Any unmatched string yields UNKNOWN__ instead of
     * throwing, as valueOf would.
     */
    public fun safeValueOf(rawValue: String): JiraVersionStatus =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
