/*
 * Maps the GraphQL enum JiraSingleValueFieldOperations to Kotlin, with UNKNOWN__ kept out of the
 * schema list and knownValues.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraSingleValueFieldOperations(
  val rawValue: String
) {
  SET("SET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("JiraSingleValueFieldOperations", listOf("SET"))

    fun knownValues(): Array<JiraSingleValueFieldOperations> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Only the exact string SET matches; lowercase set or any other value falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JiraSingleValueFieldOperations = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
