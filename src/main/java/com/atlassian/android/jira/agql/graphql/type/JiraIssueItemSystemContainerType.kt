package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * UNKNOWN__ must stay the last constant: knownValues drops the final entry, so eight constants
 * yield seven.
 */
enum class JiraIssueItemSystemContainerType(
  val rawValue: String
) {
  CONTENT("CONTENT"),
  CONTEXT("CONTEXT"),
  HIDDEN_ITEMS("HIDDEN_ITEMS"),
  PRIMARY("PRIMARY"),
  REQUEST("REQUEST"),
  REQUEST_PORTAL("REQUEST_PORTAL"),
  SECONDARY("SECONDARY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list omits UNKNOWN__. safeValueOf matches raw values exactly, so "content"
     * becomes UNKNOWN__.
     */
    val type: EnumType = EnumType("JiraIssueItemSystemContainerType",
        listOf("CONTENT", "CONTEXT", "HIDDEN_ITEMS", "PRIMARY", "REQUEST", "REQUEST_PORTAL", "SECONDARY")
        )

    /**
     * Safely returns [JiraIssueItemSystemContainerType] from its raw value.
     * It returns [JiraIssueItemSystemContainerType.UNKNOWN__] in case [JiraIssueItemSystemContainerType] cannot be found.
     */
    fun safeValueOf(rawValue: String): JiraIssueItemSystemContainerType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns the list of defined [JiraIssueItemSystemContainerType] value
     *
     * The [JiraIssueItemSystemContainerType.UNKNOWN__] is excluded as it is auto generated constant for unknown enum values.
     */
    fun knownValues(): Array<JiraIssueItemSystemContainerType> = values().copyOfRange(0,
        values().size - 1)
  }
}
