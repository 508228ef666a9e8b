/*
 * Immutable holder for nine nullable sprint values, with dates kept as strings.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class SprintFrag(
  val id: Long?,
  val self: String?,
  val state: String?,
  val name: String?,
  val startDate: String?,
  val endDate: String?,
  val completeDate: String?,
  val originBoardId: Long?,
  val goal: String?
)
