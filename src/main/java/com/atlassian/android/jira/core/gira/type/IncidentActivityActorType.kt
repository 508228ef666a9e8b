/*
 * Mirrors the schema enum IncidentActivityActorType as a Kotlin enum whose rawValue equals each
 * schema name, plus UNKNOWN__ as a client-side fallback.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class IncidentActivityActorType(val rawValue: String) {
  API("API"),
  CONFLUENCE_USER("CONFLUENCE_USER"),
  SYSTEM("SYSTEM"),
  UNCLASSIFIED("UNCLASSIFIED"),
  USER("USER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() for an exact, case-sensitive rawValue match, so any other string, such as
     * "BOT", yields UNKNOWN__ instead of throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): IncidentActivityActorType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
        "IncidentActivityActorType",
        listOf(
            "API",
            "CONFLUENCE_USER",
            "SYSTEM",
            "UNCLASSIFIED",
            "USER"
        )
    )

    fun knownValues(): Array<IncidentActivityActorType> = arrayOf(
        API,
        CONFLUENCE_USER,
        SYSTEM,
        UNCLASSIFIED,
        USER
    )
  }
}
