/*
 * Immutable status value with an optional nested category, where every property may be null.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class StatusFrag(
  val id: String?,
  val name: String?,
  val description: String?,
  val category: Category?,
  val iconUrl: String?
) {
  data class Category(
    val key: String?,
    val colorName: String?,
    val name: String?
  )
}
