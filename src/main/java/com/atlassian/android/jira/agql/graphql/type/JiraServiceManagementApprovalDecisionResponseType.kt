/*
 * Maps the GraphQL enum JiraServiceManagementApprovalDecisionResponseType to Kotlin constants
 * whose lowercase names match the schema strings exactly.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraServiceManagementApprovalDecisionResponseType(val rawValue: String) {
  approved("approved"),

  declined("declined"),

  pending("pending"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema strings and leaves out UNKNOWN__, as knownValues does.
     */
    val type: EnumType =
        EnumType("JiraServiceManagementApprovalDecisionResponseType", listOf("approved", "declined",
            "pending"))

    /**
     * The match is case-sensitive, so "Approved" or any other unlisted string falls back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraServiceManagementApprovalDecisionResponseType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<JiraServiceManagementApprovalDecisionResponseType> = arrayOf(approved,
        declined, pending)
  }
}
