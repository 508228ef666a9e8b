package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SearchBoardProductType(
  val rawValue: String
) {
  /**
   * For boards in business projects
   */
  BUSINESS("BUSINESS"),
  /**
   * For boards in software projects
   */
  SOFTWARE("SOFTWARE"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__");


  companion object {
    /**
     * Schema values only; the UNKNOWN__ fallback is not part of the schema.
     */
    val type: EnumType = EnumType(
      "SearchBoardProductType",
      listOf(
      "BUSINESS",
      "SOFTWARE"
      )
    )

    /**
     * Exact match, so "software" in lower case maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchBoardProductType {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      return UNKNOWN__
    }

    /**
     * Both schema values, without the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<SearchBoardProductType> = arrayOf(
      BUSINESS,
      SOFTWARE
    )
  }
}
