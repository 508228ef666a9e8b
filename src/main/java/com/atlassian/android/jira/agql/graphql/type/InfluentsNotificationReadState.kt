/*
 * Maps the GraphQL enum InfluentsNotificationReadState to Kotlin constants, with UNKNOWN__
 * absorbing any raw string that the schema does not list.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class InfluentsNotificationReadState(val rawValue: String) {
  read("read"),
  unread("unread"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive linear match on rawValue: "unread" gives unread, while "READ" falls through
     * to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): InfluentsNotificationReadState = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    val type: EnumType = EnumType(
        name = "InfluentsNotificationReadState",
        listOf(
          "read",
          "unread")
      )

    fun knownValues(): Array<InfluentsNotificationReadState> = arrayOf(
      read,
      unread)
  }
}
