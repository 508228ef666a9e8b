/*
 * Maps the GraphQL enum IssueTypeType to Kotlin, with UNKNOWN__ catching values the client does
 * not list.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class IssueTypeType(val rawValue: String) {
  STANDARD("STANDARD"), 
  SUB_TASK("SUB_TASK"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "IssueTypeType",
        listOf("STANDARD", "SUB_TASK")
    ) 

    /**
     * Compares exact, case-sensitive strings, so "sub_task" or any new server value yields
     * UNKNOWN__ instead of throwing like valueOf.
     */
    fun safeValueOf(rawValue: String): IssueTypeType =
        values().firstOrNull {
          it.rawValue == rawValue
        } ?: UNKNOWN__

    fun knownValues(): Array<IssueTypeType> = arrayOf(STANDARD, SUB_TASK) 
  }
}
