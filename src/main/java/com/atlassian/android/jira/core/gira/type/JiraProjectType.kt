/*
 * Maps project-type strings from the server to enum constants and gives UNKNOWN__ as the result
 * for any string that matches no listed raw value.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the type of a project in Jira.
 * Possible values: BUSINESS, CUSTOMER_SERVICE, PRODUCT_DISCOVERY, SERVICE_DESK, SOFTWARE, UNKNOWN.
 */
enum class JiraProjectType(val rawValue: String) {
  BUSINESS("BUSINESS"),
  CUSTOMER_SERVICE("CUSTOMER_SERVICE"),
  PRODUCT_DISCOVERY("PRODUCT_DISCOVERY"),
  SERVICE_DESK("SERVICE_DESK"),
  SOFTWARE("SOFTWARE"),
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN__ is a client-side fallback and does not appear in the GraphQL EnumType list or in
   * knownValues. UNKNOWN, by contrast, is one of the schema's values.
   */
  UNKNOWN__("UNKNOWN__");
  
  companion object {
    val type: EnumType = EnumType("JiraProjectType", listOf("BUSINESS", "CUSTOMER_SERVICE", "PRODUCT_DISCOVERY", "SERVICE_DESK", "SOFTWARE", "UNKNOWN"))
    
    /**
     * This checks the constants one by one with a case-sensitive match. For example, "SOFTWARE"
     * gives SOFTWARE, while "software" or "OTHER" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraProjectType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    fun knownValues(): Array<JiraProjectType> = arrayOf(
        BUSINESS,
        CUSTOMER_SERVICE,
        PRODUCT_DISCOVERY,
        SERVICE_DESK,
        SOFTWARE,
        UNKNOWN
      )
  }
}
