/*
 * Maps the GraphQL enum IssueDevOpsCommitChangeType to Kotlin constants; UNKNOWN__ catches strings
 * the schema does not list.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class IssueDevOpsCommitChangeType(val rawValue: String) {
  ADDED("ADDED"),
  COPIED("COPIED"),
  DELETED("DELETED"),
  MODIFIED("MODIFIED"),
  MODIFY("MODIFY"),
  MOVED("MOVED"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches rawValue exactly, so "UNKNOWN" yields the schema's own UNKNOWN constant, whereas an
     * unlisted string such as "RENAMED" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IssueDevOpsCommitChangeType = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    val type: EnumType = EnumType(
        name = "IssueDevOpsCommitChangeType",
        listOf(
          "ADDED",
          "COPIED",
          "DELETED",
          "MODIFIED",
          "MODIFY",
          "MOVED",
          "UNKNOWN")
      )

    /**
     * Leaves out UNKNOWN__, matching the seven names given to type.
     */
    fun knownValues(): Array<IssueDevOpsCommitChangeType> = arrayOf(
      ADDED,
      COPIED,
      DELETED,
      MODIFIED,
      MODIFY,
      MOVED,
      UNKNOWN)
  }
}
