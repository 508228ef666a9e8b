package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the style of a project in Jira.
 * Possible values: COMPANY_MANAGED_PROJECT, TEAM_MANAGED_PROJECT.
 */
enum class JiraProjectStyle(val rawValue: String) {
  /**
   * Company-managed projects.
   */
  COMPANY_MANAGED_PROJECT("COMPANY_MANAGED_PROJECT"),
  /**
   * Team-managed projects.
   */
  TEAM_MANAGED_PROJECT("TEAM_MANAGED_PROJECT"),
  /**
   * Fallback for raw values that match no other constant here; it is not listed among the schema
   * values.
   */
  UNKNOWN__("UNKNOWN__");
  
  companion object {
    val type: EnumType = EnumType("JiraProjectStyle", listOf("COMPANY_MANAGED_PROJECT", "TEAM_MANAGED_PROJECT"))
    
    /**
     * Never throws: any string matching no raw value yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraProjectStyle = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    fun knownValues(): Array<JiraProjectStyle> = arrayOf(
        COMPANY_MANAGED_PROJECT,
        TEAM_MANAGED_PROJECT
      )
  }
}
