/*
 * Maps the GraphQL JiraBoardType enum to Kotlin and falls back to UNKNOWN__ for values outside the
 * known set.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraBoardType(
  rawValue: String,
) {
  /**
   * A board with "kanban" configuration type.
   */
  KANBAN("KANBAN"),
  /**
   * A board with "scrum" configuration type.
   */
  SCRUM("SCRUM"),
  UNKNOWN__("UNKNOWN__")
  ;

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType("JiraBoardType", listOf("KANBAN", "SCRUM"))


    fun knownValues(): Array<JiraBoardType> = arrayOf(KANBAN, SCRUM)


    /**
     * Searches only KANBAN and SCRUM, so any other string, such as "TEAM", returns UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): JiraBoardType = knownValues().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
