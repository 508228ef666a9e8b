package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

/**
 * The decision made by the approver responding to the Approve Answer request.
 */
enum class JiraApprovalDecision(val rawValue: String) {
  /**
   * A value representing the approved option.
   */
  APPROVED("APPROVED"),
  /**
   * A value representing the rejected option.
   */
  REJECTED("REJECTED"),
  /**
   * A value not known to this client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out here because it is a client fallback, not a schema value.
     */
    val type: EnumType = EnumType(
        name = "JiraApprovalDecision",
        values = listOf(
            "APPROVED",
            "REJECTED"
        )
    )

    /**
     * An unmatched string yields UNKNOWN__ instead of throwing, and so does "UNKNOWN__" itself.
     */
    fun safeValueOf(rawValue: String): JiraApprovalDecision =
        JiraApprovalDecision.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<JiraApprovalDecision> = arrayOf<JiraApprovalDecision>(
        APPROVED,
        REJECTED
    )
  }
}
