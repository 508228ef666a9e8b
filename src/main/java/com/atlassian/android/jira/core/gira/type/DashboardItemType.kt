/*
 * Maps the DashboardItemType GraphQL enum to Kotlin constants, with UNKNOWN__ standing in for raw
 * strings that match no other constant.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class DashboardItemType(
  val rawValue: String,
) {
  LOCAL_DASHBOARD_ITEM("LOCAL_DASHBOARD_ITEM"),
  OPEN_SOCIAL_GADGET("OPEN_SOCIAL_GADGET"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__, matching knownValues().
     */
    val type: EnumType = EnumType(
      name = "DashboardItemType",
      values = listOf("LOCAL_DASHBOARD_ITEM", "OPEN_SOCIAL_GADGET")
    )

    /**
     * Scans every constant; "OPEN_SOCIAL_GADGET" returns OPEN_SOCIAL_GADGET, and any unmatched
     * string returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DashboardItemType {
      for (v in values()) {
        if (v.rawValue == rawValue) {
          return v
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<DashboardItemType> = arrayOf(
      LOCAL_DASHBOARD_ITEM,
      OPEN_SOCIAL_GADGET,
    )
  }
}
