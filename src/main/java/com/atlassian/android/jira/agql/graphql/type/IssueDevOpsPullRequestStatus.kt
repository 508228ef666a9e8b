/*
 * Maps the GraphQL enum IssueDevOpsPullRequestStatus to Kotlin constants, falling back to
 * UNKNOWN__ for unlisted strings.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class IssueDevOpsPullRequestStatus(val rawValue: String) {
  DECLINED("DECLINED"),
  DRAFT("DRAFT"),
  MERGED("MERGED"),
  OPEN("OPEN"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match: "MERGED" gives MERGED, while "merged" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IssueDevOpsPullRequestStatus = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Holds the five schema names only, leaving out UNKNOWN__ just as knownValues does.
     */
    val type: EnumType = EnumType(
        name = "IssueDevOpsPullRequestStatus",
        listOf(
          "DECLINED",
          "DRAFT",
          "MERGED",
          "OPEN",
          "UNKNOWN")
      )

    fun knownValues(): Array<IssueDevOpsPullRequestStatus> = arrayOf(
      DECLINED,
      DRAFT,
      MERGED,
      OPEN,
      UNKNOWN)
  }
}
