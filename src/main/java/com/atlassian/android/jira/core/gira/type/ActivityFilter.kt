/*
 * Lists activity filter values with their exact wire strings, plus an UNKNOWN__ fallback for
 * strings the client does not recognise. type gives Apollo the eleven schema values. safeValueOf
 * converts a raw string, and knownValues returns the same eleven constants in declaration order
 * without UNKNOWN__. The type values and knownValues are separate hand-written lists, so a new
 * constant must be added to both.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class ActivityFilter(
  val rawValue: String
) {
  ANY_COMMENT("ANY_COMMENT"),

  APPROVAL("APPROVAL"),

  HIDDEN_CUSTOM_ENTRIES("HIDDEN_CUSTOM_ENTRIES"),

  HISTORY("HISTORY"),

  HISTORY_INCLUDE_ISSUE_CREATED("HISTORY_INCLUDE_ISSUE_CREATED"),

  ICC_SESSION_DETAILS("ICC_SESSION_DETAILS"),

  ICC_SESSION_LIFECYCLE("ICC_SESSION_LIFECYCLE"),

  INCIDENT("INCIDENT"),

  RESPONDER_ALERT("RESPONDER_ALERT"),

  STAKEHOLDER_UPDATE("STAKEHOLDER_UPDATE"),

  WORK_LOG("WORK_LOG"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ActivityFilter",
      values = listOf("ANY_COMMENT", "APPROVAL", "HIDDEN_CUSTOM_ENTRIES",
          "HISTORY", "HISTORY_INCLUDE_ISSUE_CREATED", "ICC_SESSION_DETAILS",
          "ICC_SESSION_LIFECYCLE", "INCIDENT", "RESPONDER_ALERT",
          "STAKEHOLDER_UPDATE", "WORK_LOG")
    )

    /**
     * The match is exact and case-sensitive, so "HISTORY" yields HISTORY while "history" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ActivityFilter {
      for (__value in values()) {
        if(__value.rawValue == rawValue) {
          return __value
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<ActivityFilter> = arrayOf(
          ANY_COMMENT,
          APPROVAL,
          HIDDEN_CUSTOM_ENTRIES,
          HISTORY,
          HISTORY_INCLUDE_ISSUE_CREATED,
          ICC_SESSION_DETAILS,
          ICC_SESSION_LIFECYCLE,
          INCIDENT,
          RESPONDER_ALERT,
          STAKEHOLDER_UPDATE,
          WORK_LOG
      )
  }
}
