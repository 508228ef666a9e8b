/*
 * Holds a priority's six fields, each nullable, for JSON conversion.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class PriorityFrag(
  val self: String?,
  val statusColor: String?,
  val description: String?,
  val iconUrl: String?,
  val name: String?,
  val id: String?
)
