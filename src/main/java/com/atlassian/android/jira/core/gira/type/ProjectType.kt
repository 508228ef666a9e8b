package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class ProjectType(
  val rawValue: String,
) {
  business("business"),
  ops("ops"),
  product_discovery("product_discovery"),
  service_desk("service_desk"),
  software("software"),
  /**
   * This is a real schema value, separate from UNKNOWN__: "unknown" maps here.
   */
  unknown("unknown"),
  /**
   * An enum value that can be returned to represent values that aren't defined in
   * this enum in the version of the schema the client was built with
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema values only, without UNKNOWN__; keep this list in step with knownValues.
     */
    val type: EnumType = EnumType(
      "ProjectType",
      listOf("business", "ops", "product_discovery", "service_desk", "software", "unknown")
    )

    /**
     * The match is exact and case-sensitive, so "Software" yields UNKNOWN__ rather than an
     * exception.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns all [ProjectType] values known to the schema, without [UNKNOWN__]
     */
    fun knownValues(): Array<ProjectType> = arrayOf(
      business,
      ops,
      product_discovery,
      service_desk,
      software,
      unknown
    )
  }
}
