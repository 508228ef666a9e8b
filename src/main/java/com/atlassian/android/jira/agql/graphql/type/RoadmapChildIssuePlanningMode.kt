package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * This type describes the child issue planning mode
 */
public enum class RoadmapChildIssuePlanningMode(
  public val rawValue: String,
) {
  /**
   * Users only have option to specify dates within the start and due date of the parent.
   */
  DATE("DATE"),
  /**
   * Child issue planning is disabled, both date and sprint timeline fields will be hidden.
   */
  DISABLED("DISABLED"),
  /**
   * Users only have option to specify sprints within the start and end date of the parent.
   */
  SPRINT("SPRINT"),
  /**
   * Fallback for raw values this client does not recognise. It is absent from the schema value
   * list and from knownValues().
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(name = "RoadmapChildIssuePlanningMode", values = listOf(
      "DATE",
      "DISABLED",
      "SPRINT"
    ))

    /**
     * Returns the three schema values only; UNKNOWN__ is left out.
     */
    public fun knownValues(): Array<RoadmapChildIssuePlanningMode> = arrayOf(
      DATE,
      DISABLED,
      SPRINT,
    )

    /**
     * Exact, case-sensitive match on rawValue. Unmatched input maps to UNKNOWN__, so unfamiliar
     * server values never throw.
     */
    public fun safeValueOf(rawValue: String): RoadmapChildIssuePlanningMode =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
