/*
 * Holds nullable values of a status field, with its category nested as StatusCategory.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class StatusFieldFrag(
  val self: String?,
  val statusColor: String?,
  val description: String?,
  val iconUrl: String?,
  val name: String?,
  val id: String?,
  val statusCategory: StatusCategory?
) {
  /**
   * Category values for a status, and the whole category may itself be null.
   */
  data class StatusCategory(
    val self: String?,
    val id: Long?,
    val key: String?,
    val colorName: String?,
    val name: String?
  )
}
