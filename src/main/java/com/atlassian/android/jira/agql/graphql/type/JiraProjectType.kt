/*
 * Maps the GraphQL enum JiraProjectType to Kotlin constants, each of which carries the exact
 * string the schema uses.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraProjectType(val rawValue: String) {
  BUSINESS("BUSINESS"),

  CUSTOMER_SERVICE("CUSTOMER_SERVICE"),

  PRODUCT_DISCOVERY("PRODUCT_DISCOVERY"),

  SERVICE_DESK("SERVICE_DESK"),

  SOFTWARE("SOFTWARE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five schema strings and leaves out UNKNOWN__, as knownValues does.
     */
    val type: EnumType = EnumType("JiraProjectType", listOf(
      "BUSINESS", "CUSTOMER_SERVICE", "PRODUCT_DISCOVERY", "SERVICE_DESK", "SOFTWARE"))

    /**
     * Searches all constants by exact string, so an unlisted value such as "TEAM" yields UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): JiraProjectType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<JiraProjectType> = arrayOf(
      BUSINESS, CUSTOMER_SERVICE, PRODUCT_DISCOVERY, SERVICE_DESK, SOFTWARE)
  }
}
