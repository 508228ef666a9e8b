/*
 * Approval decision values, with UNKNOWN__ standing in for any unlisted string.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class JiraServiceManagementApprovalDecisionResponseType(
  val rawValue: kotlin.String
) {
  /**
   * Approved
   */
  approved("approved"),
  /**
   * Declined
   */
  declined("declined"),
  /**
   * Pending
   */
  pending("pending"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches rawValue exactly against all constants, so "approved" gives approved, but "Approved"
     * or any new value gives UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: kotlin.String): JiraServiceManagementApprovalDecisionResponseType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, matching the three names on type.
     */
    fun knownValues(): Array<JiraServiceManagementApprovalDecisionResponseType> = arrayOf(
      approved,
      declined,
      pending
    )

    val type: EnumType = EnumType("JiraServiceManagementApprovalDecisionResponseType", listOf("approved",
        "declined", "pending"))
  }
}
