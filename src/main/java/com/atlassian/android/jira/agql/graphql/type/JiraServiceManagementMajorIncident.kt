/*
 * Maps the GraphQL enum JiraServiceManagementMajorIncident to Kotlin, keeping UNKNOWN__ as a
 * fallback for unrecognised raw strings.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraServiceManagementMajorIncident(
  val rawValue: String
) {
  MAJOR_INCIDENT("MAJOR_INCIDENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("JiraServiceManagementMajorIncident", listOf("MAJOR_INCIDENT"))

    fun knownValues(): Array<JiraServiceManagementMajorIncident> = values().filter { it !=
        UNKNOWN__ }.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so major_incident yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): JiraServiceManagementMajorIncident = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
