/*
 * Maps raw search-context strings to enum constants, falling back to UNKNOWN__ for any string that
 * matches no constant.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class JiraSoftwareIssueSearchCustomInputContext(
  val rawValue: String
) {
  BACKLOG("BACKLOG"),
  BACKLOG_CONTAINER("BACKLOG_CONTAINER"),
  BOARD("BOARD"),
  NONE("NONE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the four named contexts, not UNKNOWN__.
     */
    val type: EnumType = EnumType(
          name = "JiraSoftwareIssueSearchCustomInputContext",
          values = listOf("BACKLOG", "BACKLOG_CONTAINER", "BOARD", "NONE")
        )

    /**
     * Exact, case-sensitive match over all constants, so "BOARD" gives BOARD and "board" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraSoftwareIssueSearchCustomInputContext =
            JiraSoftwareIssueSearchCustomInputContext.values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Holds the same four contexts as the descriptor and excludes UNKNOWN__.
     */
    fun knownValues(): Array<JiraSoftwareIssueSearchCustomInputContext> = arrayOf(
          BACKLOG,
          BACKLOG_CONTAINER,
          BOARD,
          NONE,
        )
  }
}
