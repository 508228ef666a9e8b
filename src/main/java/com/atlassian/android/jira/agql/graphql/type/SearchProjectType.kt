package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SearchProjectType(
  val rawValue: String
) {
  /**
   * For projects in business projects
   */
  business("business"),
  /**
   * For projects in product discovery projects
   */
  product_discovery("product_discovery"),
  /**
   * For projects in service desk projects
   */
  service_desk("service_desk"),
  /**
   * For projects in software projects
   */
  software("software"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__");


  companion object {
    /**
     * Raw values here are lower case, unlike the other enums; they must stay as the schema spells
     * them.
     */
    val type: EnumType = EnumType(
      "SearchProjectType",
      listOf(
      "business",
      "product_discovery",
      "service_desk",
      "software"
      )
    )

    /**
     * Exact, case-sensitive match: "SOFTWARE" yields UNKNOWN__, not software.
     */
    fun safeValueOf(rawValue: String): SearchProjectType {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      return UNKNOWN__
    }

    /**
     * The four schema values, without UNKNOWN__.
     */
    fun knownValues(): Array<SearchProjectType> = arrayOf(
      business,
      product_discovery,
      service_desk,
      software
    )
  }
}
